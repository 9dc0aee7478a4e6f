/*
 * Connects the plugin to Flutter. Each engine attach, or the registerWith path, creates a
 * MethodChannel named "melnebex_sdk_plugin", hands it to the shared MelneBexSDKManager, marks the
 * manager attached and initialises DriveKit. The activity callbacks keep the manager's activity
 * reference matched to the bound activity, and set it to null while none is bound. The static
 * instance field points to the most recently constructed or set-up plugin, and registerWith relies
 * on it.
 */
package life.fairconnect.melnebex_sdk_plugin;

import android.content.Context;
import android.util.Log;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import com.melnebex.drivekit.core.DriveKitLog;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

/**
 * The MelnebexSdkPlugin Plugin class.
 */
 public final class MelnebexSdkPlugin implements  FlutterPlugin, ActivityAware {

    public static final Companion Companion = new Companion();

    @Override public void onAttachedToActivity(ActivityPluginBinding binding) {
        MelneBexSDKManager.Companion.getInstance().setFlutterActivity(binding.getActivity());
    }

    /**
     * Both detach callbacks clear the activity, so the manager holds none until a reattach
     * supplies the new one.
     */
    @Override public void onDetachedFromActivity() {
        MelneBexSDKManager.Companion.getInstance().setFlutterActivity(null);

    }

    @Override public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        MelneBexSDKManager.Companion.getInstance().setFlutterActivity(binding.getActivity());

    }

    @Override public void onDetachedFromActivityForConfigChanges() {
        MelneBexSDKManager.Companion.getInstance().setFlutterActivity(null);

    }

    /**
     * The MelnebexSdkPlugin Companion.
     */
    public static final class Companion {

        /**
         * Gets instance.
         *
         * @return the instance
         */
         
        public final MelnebexSdkPlugin getInstance() {
            return instance;
        }

        /**
         * Sets instance.
         *
         * @param instance the instance
         */
        public final void setInstance( MelnebexSdkPlugin instance) {
            MelnebexSdkPlugin.instance = instance;
        }
        private Companion() {
        }

         
        /**
         * Uses the registrar's messenger and context with the static instance instead of a
         * FlutterPluginBinding.
         */
        public final void registerWith( PluginRegistry.Registrar registrar) {
            
            Log.d("DQSdkPlugin", "registerWith called");
            instance.setupPlugin(registrar.messenger(), registrar.context());
        }
    }


    private final String TAG;
    /**
     * Created in the static initializer so registerWith has an instance even when Flutter never
     * constructs one; the constructor and setupPlugin replace it.
     */
    private static MelnebexSdkPlugin instance = new MelnebexSdkPlugin();

    private Context context;
    @Override
    public final void onAttachedToEngine( FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        
        DriveKitLog.INSTANCE.i(TAG, "onAttachedToEngine " + this.hashCode() 
            + ", instance= " + instance.hashCode() + ", "
            +flutterPluginBinding.getFlutterEngine() + ", " + flutterPluginBinding.getBinaryMessenger());
        BinaryMessenger binaryMessenger = flutterPluginBinding.getBinaryMessenger();
        Context applicationContext = flutterPluginBinding.getApplicationContext();
        // Passes the binding's application context, so this path never gives the manager an
        // activity context.
        this.setupPlugin(binaryMessenger, applicationContext);
    }

    @Override
    public final void onDetachedFromEngine( FlutterPlugin.FlutterPluginBinding  binding) {
        // Only the manager is notified; the static instance is not cleared.
        MelneBexSDKManager.Companion.getInstance().detachedFromEngine();
    }

     
    public final void setupPlugin( BinaryMessenger messenger,  Context context) {

        // The manager's context is set only when it is empty, so the first context supplied is
        // kept through later engine attachments.
        Context currentContext = MelneBexSDKManager.Companion.getInstance().getContext();
        if (currentContext == null) {
            MelneBexSDKManager.Companion.getInstance().setContext(context);
        }
        DriveKitLog.INSTANCE.i(TAG, "setupPlugin, sdkConfigured:" 
            + MelneBexSDKManager.Companion.getInstance().getSdkConfigured());
        instance = this;
        MelneBexSDKManager.Companion.getInstance()
                .prepareChannel(new MethodChannel(messenger, "melnebex_sdk_plugin"));
        MelneBexSDKManager.Companion.getInstance().setAttached(true);
        // initDriveKit gets the context passed in here, which can differ from the manager's stored
        // context when that one was set earlier.
        MelneBexSDKManager.Companion.getInstance().initDriveKit(context);
    }

    public MelnebexSdkPlugin() {
        TAG = "DQSdkPlugin";
        instance = this;
    }

    public final String getTAG() {
        return TAG;
    }

}
