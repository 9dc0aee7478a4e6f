// Stand-in for Flutter's io.flutter.embedding.engine.dart.DartExecutor: executeDartCallback runs,
// on a later turn of the main looper (a Dart isolate starts asynchronously), the entry point that
// the host side registered for the callback's handle, handing it this executor's messenger.
package io.flutter.embedding.engine.dart;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import io.flutter.view.FlutterCallbackInformation;

public class DartExecutor {
    private final DartMessenger messenger = new DartMessenger();

    public DartMessenger getBinaryMessenger() {
        return messenger;
    }

    public void executeDartCallback(DartCallback dartCallback) {
        FlutterCallbackInformation.EntryPoint entryPoint = dartCallback.callbackHandle.entryPoint;
        if (entryPoint != null) {
            new Handler(Looper.getMainLooper()).post(() -> entryPoint.run(messenger));
        }
    }

    public static class DartCallback {
        public final AssetManager androidAssetManager;
        public final String pathToBundle;
        public final FlutterCallbackInformation callbackHandle;

        public DartCallback(AssetManager androidAssetManager, String pathToBundle,
                FlutterCallbackInformation callbackHandle) {
            this.androidAssetManager = androidAssetManager;
            this.pathToBundle = pathToBundle;
            this.callbackHandle = callbackHandle;
        }
    }
}
