/*
 * Connects a Flutter plugin to the DriveKit trip-recording SDK on Android, through one shared
 * singleton that is both the foreground method-call handler and the sink for SDK callbacks. Dart
 * calls arrive in onMethodCall, which stores settings in the "DQPlugin" shared preferences and
 * drives initDriveKit, the trip controls, and the pause/resume of auto start. SDK events reach
 * methods such as sdkStateChanged, onTripReceived and tripPoint, which notify the native
 * pluginListener first and then forward to Dart only while the engine is attached and Dart has
 * reported listeners. Some events also start a headless Flutter engine and call Dart callbacks
 * whose handles were stored earlier. Trips that arrive with no Dart listener are cached in
 * "DQPluginTrips" until GET_CACHED_TRIPS reads them.
 */
package life.fairconnect.melnebex_sdk_plugin

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.media.RingtoneManager
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.SynchronizationType
import com.melnebex.drivekit.core.utils.LocalBroadcast
import com.melnebex.drivekit.databaseutils.entity.Badge
import com.melnebex.drivekit.driverachievement.BadgeSyncStatus
import com.melnebex.drivekit.driverachievement.BadgesQueryListener
import com.melnebex.drivekit.driverachievement.DriveKitDriverAchievement
import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis
import com.melnebex.drivekit.tripanalysis.TripListener
import com.melnebex.drivekit.tripanalysis.entity.PostGeneric
import com.melnebex.drivekit.tripanalysis.entity.PostGenericResponse
import com.melnebex.drivekit.tripanalysis.entity.TripNotification
import com.melnebex.drivekit.tripanalysis.entity.TripPoint
import com.melnebex.drivekit.tripanalysis.entity.TripVehicle
import com.melnebex.drivekit.tripanalysis.service.recorder.CancelTrip
import com.melnebex.drivekit.tripanalysis.service.recorder.StartMode
import com.melnebex.drivekit.tripanalysis.service.recorder.State
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.view.FlutterCallbackInformation

import java.io.PrintWriter
import java.io.StringWriter
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Holds all plugin state in one object; the SDK listener built in initDriveKit receives the
 * companion instance, so every SDK callback and Dart call should go through that shared instance.
 */
class MelneBexSDKManager: MethodChannel.MethodCallHandler {

    companion object {
        /**
         * Shared singleton: MelneBexTripListener is built with it in initDriveKit, and the
         * background closures capture it, so a second instance would not receive SDK events.
         */
        var instance = MelneBexSDKManager()

        val VERSION: String = "1.0.17"
    }

    /**
     * Application context captured by the first initDriveKit call and never overwritten there;
     * most handlers unwrap it with !!, so initDriveKit must run before they are used.
     */
    var context: Context? = null

    /**
     * Wall-clock millis saved in sdkStateChanged when the state becomes STARTING; held only in
     * memory and returned by GET_TRIP_STARTDATE while a trip runs.
     */
    var tripStartTimestamp: Long = 0

    /**
     * In-memory copy of the stored plugin settings, reloaded by initDriveKit and
     * RESUME_TRIP_DETECTION; initDriveKit may change driveKitUseAutoStart here without saving it.
     */
    var pluginConfig: DQSdkPluginConfig? = null

    /**
     * Default handlers saved by initDriveKit; the installed handler forwards to the previous one
     * it captured locally, not to this field.
     */
    var defExceptionHandler: Thread.UncaughtExceptionHandler? = null
    var customExceptionHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Copied from pluginConfig during initDriveKit; RUNNING and INACTIVE states start or stop the
     * periodic Bluetooth scan only when it is true.
     */
    var collectBluetoothDevices: Boolean = false

    /**
     * History of connect/disconnect event strings for the current trip, joined with commas into
     * the "bluetoothDevices" trip metadata; entries are only appended, and the list is cleared
     * when collection starts.
     */
    var connectedBluetoothDevices = ArrayList<String>()
    /**
     * Addresses currently seen as connected; used to avoid duplicate connect events and to detect
     * which devices have since dropped.
     */
    var connectedBluetoothDevicesAddresses = ArrayList<String>()

    /**
     * Native listener that gets every trip event before Dart does; it can also supply the
     * TripNotification used at SDK setup.
     */
    var pluginListener: MelneBexPluginListener? = null
    var defaultTripListener: TripListener? = null

    /**
     * Notification ID given to the SDK's TripNotification and reused by
     * updateTripRecordingNotification, so both post under the same ID.
     */
    @JvmField
    val DEFAULT_NOTIFICATION_ID = 1974

    val TAG = "DQSdkManager"
    /**
     * Becomes true when the background Dart side calls "background_channel_initialized"; it is
     * only ever set to true, so it stays true for the life of this object.
     */
    private val backgroundChannelReady = AtomicBoolean(false)

    /**
     * Main-looper handler and runnable for the periodic battery check started at STARTING;
     * checkBatteryLevel reschedules only when both are set.
     */
    var checkBatteryHandler: Handler? = null
    var checkBatteryRunnable: Runnable? = null

    /**
     * Numbers of Dart listeners, pushed by UPDATE_*_LISTENERS_COUNT and reset to zero on detach;
     * channel events are sent only while the matching count is above zero.
     */
    var stateListenersCount = 0
    var tripListenersCount = 0

    /**
     * True after a full initDriveKit run, false after disableDriveKit; while true, initDriveKit
     * only swaps the trip listener.
     */
    var sdkConfigured = false
        private set

    /**
     * Starting ID for low-battery notifications; each one uses the value and increments it, so
     * they do not replace one another.
     */
    var notifId = 3000

    /**
     * Activity used to launch the location-settings resolution dialog; REQUEST_ENABLE_LOCATION
     * needs it to be set when the settings check fails with a resolvable error.
     */
    var flutterActivity: Activity? = null
    /**
     * Together with the listener counts, gates every invokeMethod toward the foreground Dart side;
     * detachedFromEngine clears it.
     */
    var attached = false

    /**
     * Channel to the headless engine started by initializeBackgroundChannel; prepareChannel also
     * reads it to decide whether to replace the foreground channel.
     */
    @JvmField
    var backgroundChannel: MethodChannel? = null
    private var backgroundFlutterEngine: FlutterEngine? = null

    /**
     * Foreground channel used for every event sent to Dart; set by prepareChannel.
     */
    var channel: MethodChannel? = null

    /**
     * Convenience entry that performs setup with the default MelneBexTripListener; it still
     * depends on the "drivekit_enabled" flag inside initDriveKit.
     */
    fun initDriveKit(ctx: Context){
        initDriveKit(ctx.applicationContext, null)
    }

    /**
     * Dispatches each Dart call by its method name and answers through result; nearly every branch
     * replies synchronously and returns, while REQUEST_ENABLE_LOCATION and GET_BADGES reply later
     * from their listeners. Most branches read or write the "DQPlugin" preferences, so context
     * must already be set.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        DriveKitLog.i(TAG,"ricevuta richiesta methodCall: " + call.method + ", args: " + call.arguments+", context: "+context)
        /**** REQUEST_ENABLE_LOCATION ****/
        if (call.method == "REQUEST_ENABLE_LOCATION") {
            // Send request to activate 'high precision location' without
            // showing an alert.
            val request = LocationRequest.create().setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            // Asks the settings client whether the device meets a high-accuracy location request;
            // no user prompt is shown when it already does.
            val builder = LocationSettingsRequest.Builder().addLocationRequest(request)
            val client = LocationServices.getSettingsClient(context!!)
            val task = client.checkLocationSettings(builder.build())
            // Replies true when the settings already satisfy the request. On a resolvable failure
            // the system dialog is launched and the reply is true, meaning only that the dialog
            // was shown; any other failure replies false.
            task.addOnSuccessListener { result.success(true) }.addOnFailureListener { e ->

                // If 'high precision location' is disabled, show Google dialog
                // introducing the feature to the user.
                val resolved = (e as? ResolvableApiException)?.let {
                    // The number is the request code delivered back to flutterActivity's activity
                    // result; flutterActivity must be non-null here.
                    it.startResolutionForResult(instance.flutterActivity!!, 121213)
                    true
                } ?: false
                result.success(resolved)

            }
            return
        }
        /**** getPlatformVersion ****/
        else if (call.method == "getPlatformVersion") {
            result.success("Android " + Build.VERSION.RELEASE)
            return
        }
        /**** initializeDartService ****/
        else if (call.method == "initializeDartService") {
            // Stores the Dart dispatcher handle that later boots the headless engine; every
            // background callback path checks that this value is non-zero first.
            context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE)
                .edit()
                .putLong(
                    "BACKGROUND_DISPATCHER_HANDLE",
                    (call.arguments as Long)
                )
                .commit()

            result.success(true)
            return
        } else if (call.method == "setupCallbackFunctionForAction") {
            // Arguments are [actionName, handle]; the name is upper-cased and prefixed, so
            // "notify_nogpsdata_trip" is stored as "ACTION_NOTIFY_NOGPSDATA_TRIP", the key
            // notifyNoGPSDataTrip reads.
            val args = call.arguments as ArrayList<Any>
            val action = args[0] as String
            val callbackHandle = args[1] as Long

            context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE)
                .edit()
                .putLong(
                    "ACTION_" + action.uppercase(),
                    callbackHandle
                )
                .commit()
            result.success(true)
            return
        } else if (call.method == "SET_USERNAME") {
            try {
                // check if we need to initialize the SDK
                val isDkEnabled = context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE).getBoolean("drivekit_enabled",false)
                // The enabled flag must be written before initDriveKit runs, because initDriveKit
                // resets the SDK and returns when the flag is false. If the flag is already set
                // but setup has not run in this process, only initialization is needed.
                if (!isDkEnabled) {
                    context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE).edit()
                        .putBoolean("drivekit_enabled", true).commit()

                    initDriveKit(context!!)
                } else if(!sdkConfigured){
                    initDriveKit(context!!)
                }

                DriveKitLog.i(TAG, "setting userid to " + call.arguments); //username
                DriveKit.setUserId(call.arguments as String)
                DriveKitLog.i(TAG, "set userid to " + call.arguments); //username
                result.success(true)
                return
            } catch (e: Exception) {
                DriveKitLog.i(TAG, "error setting username: " + e)
                result.success(false)
                return
            }
        } else if (call.method == "SET_APIKEY") {
            try {
                // The key is persisted before the SDK receives it; note that initDriveKit sets the
                // API key from pluginConfig instead, not from this preference.
                context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE)
                    .edit()
                    .putString("dq_drivekit_apikey", call.arguments as String)
                    .commit()
                DriveKitLog.i(TAG, "setting apikey");
                DriveKit.setApiKey(call.arguments as String)
                result.success(true)
                return
            } catch (e: Exception) {
                DriveKitLog.i(TAG, "error setting username: " + e)
                result.success(false)
                return
            }
        } else if (call.method == "SET_TRIP_METADATA") {
            // Arguments must be a String-to-String map; an empty map is acknowledged but leaves
            // both the stored defaults and the live metadata untouched.
            val tripMeta = call.arguments as HashMap<String, String>
            val inProgress = DriveKitTripAnalysis.isTripRunning
            DriveKitLog.i(
                TAG,
                "tripInProgress =" + inProgress + ", save default trip metadata=" + tripMeta
            )
            if (tripMeta.isEmpty()) {
                result.success(true)
                return
            } else {
                // save default metadata
                val saved = context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE)
                    .edit()
                    .putString("default_metadata", JSONObject(call.arguments as MutableMap<*, *>).toString())
                    .commit()
                DriveKitLog.i(TAG, "saved default trip metadata=" + saved)
                // A running trip keeps its current metadata; the saved defaults are then applied
                // by notifyTripStarted when the next trip starts.
                if (!inProgress) {
                    // se non è in corso un trip setta comunque subito i metadati
                    DriveKitTripAnalysis.setTripMetaData(call.arguments as HashMap<String, String>)
                    result.success(true)
                } else {
                    DriveKitLog.i(TAG, "trip is in progress, do not override current metadata!")
                    result.success(true)
                }
            }
            return
        } else if (call.method == "SET_CONFIG") {
            val config = call.arguments as HashMap<String?, Any>
            // Missing keys become null fields, except apiKey, which falls back to an empty string;
            // the reply is whatever save returns.
            val dqConfig = DQSdkPluginConfig(
                config["apiKey"] as String? ?: "",
                config["useAutoStart"] as Boolean?,
                config["autoStopTimeout"]  as Int?,
                config["collectBluetoothDevices"] as Boolean?,
                config["defaultMinBatteryLevel"] as Int?

            )
            result.success(dqConfig.save(context!!))
            return
        } else if (call.method == "SET_VEHICLE_DATA") {
            val vehicleData = call.arguments as HashMap<String?, Any>
            DriveKitLog.i(TAG, "save default vehicle data=" + vehicleData)
            // The map is saved as JSON so that initDriveKit can rebuild the same vehicle after a
            // restart; an empty map changes nothing and still replies true.
            if (vehicleData.isNotEmpty()) {
                // save default vehicleData
                val saved = context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE)
                    .edit()
                    .putString("vehicle_data", JSONObject(call.arguments as MutableMap<*, *>).toString())
                    .commit()
                // call Setup vehicle
                val carTypeIndex : Int = vehicleData["carTypeIndex"].toString().toDouble().toInt()
                val carEngineIndex : Int = vehicleData["carEngineIndex"].toString().toDouble().toInt()
                val carPower : Double = vehicleData["carPower"].toString().toDouble()
                val carMass : Double = vehicleData["carMass"].toString().toDouble()
                val carGearboxIndex : Int = vehicleData["carGearboxIndex"].toString().toDouble().toInt()
                val carConsumption  : Double = vehicleData["carConsumption"].toString().toDouble()
                val vehicle : TripVehicle = TripVehicle(carTypeIndex, carEngineIndex, carPower, carMass, carGearboxIndex, carConsumption)
                DriveKitTripAnalysis.setVehicle(vehicle)
                DriveKitLog.i(TAG, "saved vehicle data=" + saved)
            }
            result.success(true)
            return
        }else if (call.method == "START_TRIP") {
            DriveKitLog.i(
                TAG,
                "starting trip(1).. DriveKit configured=" + DriveKitTripAnalysis.isConfigured + ", arguments:"+call.arguments
            )
            // The SDK start is requested before metadata is chosen; explicit arguments win,
            // otherwise the saved default metadata is used.
            DriveKitTripAnalysis.startTrip()
            var tripMeta: HashMap<String, String>
            if(call.arguments != null){
                tripMeta = call.arguments as HashMap<String, String>
            }
            else{
                val meta = context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE)
                    .getString("default_metadata", null)
                if (meta != null) {
                    // Gson reads the stored JSON into a HashMap; string values stay strings, so
                    // the cast matches what SET_TRIP_METADATA saved.
                    tripMeta = Gson().fromJson(meta, HashMap::class.java) as HashMap<String, String>
                    DriveKitLog.i(TAG, "metadata = " + tripMeta)
                }
                else{
                    // With no arguments and no saved defaults the trip still starts, just without
                    // metadata.
                    result.success(true)
                    return
                }
            }
            DriveKitTripAnalysis.setTripMetaData(tripMeta)
            result.success(true)
            return
        } else if (call.method == "END_TRIP") {
            DriveKitLog.i(
                TAG,
                "ending trip..."
            )
            // Stopping is attempted only when the enabled flag, core SDK and trip analysis are all
            // ready; otherwise Dart gets false.
            if (isDriveKitReady(context)) {
                DriveKitTripAnalysis.stopTrip()
                result.success(true)
            } else {
                result.success(false)
            }
            return
        } else if (call.method == "CANCEL_TRIP") {
            DriveKitTripAnalysis.cancelTrip()
            result.success(true)
            return
        } else if (call.method == "ENABLE_TRIP_DETECTION") {
            try {
                // check if we need to initialize the SDK
                val isDkEnabled = context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE).getBoolean("drivekit_enabled",false)
                if (!isDkEnabled) {
                    context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE).edit()
                        .putBoolean("drivekit_enabled", true).commit()
                    initDriveKit(context!!)
                } else if(!sdkConfigured){
                    initDriveKit(context!!)
                }

                val username = call.arguments

                if(username!=null) {
                    DriveKit.setUserId(username as String)
                }
                DriveKitLog.i(TAG,"succesfully enabled trip detection")
                DriveKitLog.i(TAG,"calling checkTripToRepost")
                DriveKitTripAnalysis.checkTripToRepost()
                result.success(true)
                return
            } catch (e: Exception) {
                DriveKitLog.i(TAG,"error enabling trip detection: "+e)
                result.success(false)
                return
            }
        } else if (call.method == "RESET_DRIVEKIT") {
            try {
                // Disables first so auto start and listeners are removed, then resets the SDK.
                // Resetting "fc_app_firstLaunch" makes the next full initDriveKit take the
                // first-launch path again, which also enables crash detection.
                disableDriveKit()
                DriveKit.reset()
                context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE).edit()
                    .putBoolean("fc_app_firstLaunch", true).apply();
                result.success(true)
                return
            } catch (e: Throwable) {
                DriveKitLog.i(TAG,"error resetting drivekit: "+e)
                result.success(true)
                return
            }
        } else if (call.method == "DISABLE_TRIP_DETECTION") {
            disableDriveKit()
            result.success(true)
            return
        } else if (call.method == "GET_MIN_BATTERY_LEVEL_FOR_RECORDING") {
            // A stored level of 0 or below means no minimum and is reported to Dart as null.
            val minBatteryLevel = context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE)
                .getInt("MIN_BATTERY_LEVEL_FOR_RECORDING", 0)

            result.success(if (minBatteryLevel > 0) minBatteryLevel else null)
            return
        } else if (call.method == "SET_MIN_BATTERY_LEVEL_FOR_RECORDING") {
            // Saved only; sdkStateChanged reads it when the next trip reaches STARTING.
            val batteryLevelMin = call.arguments as Int
            context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE)
                .edit()
                .putInt("MIN_BATTERY_LEVEL_FOR_RECORDING", batteryLevelMin)
                .commit()
            result.success(true)
            return
        } else if (call.method == "PAUSE_TRIP_DETECTION") {
            // The pause length comes in minutes; for example 30 minutes adds 30 × 60000 =
            // 1,800,000 ms to the current time, giving the expiry saved below.
            val minutes = call.arguments as Int
            val expireTimeMillis = System.currentTimeMillis() + minutes * 60000L

            DriveKitLog.i(TAG, "PAUSE TRIP DETECTION until " + expireTimeMillis + " --> " + java.util.Date(expireTimeMillis))
            // Auto start is turned off at once; the saved expiry makes isRecordingSuspended keep
            // it off if initDriveKit runs again before then.
            DriveKitTripAnalysis.activateAutoStart(false)

            context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE).edit()
                .putLong("PAUSE_AUTOSTART_EXPIRE_TIME", expireTimeMillis).commit()
            val alarmManager: Any? = context!!.getSystemService(Context.ALARM_SERVICE)
            val intent = Intent(context!!, ResumeAutostartReceiver::class.java)
            intent.setAction("RESUME_TRIP_DETECTION")
            // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each pause,
            // so a new pause replaces the earlier alarm instead of adding one.
            val pendingIntent = PendingIntent.getBroadcast(context!!, 0, intent, PendingIntent.FLAG_IMMUTABLE or  PendingIntent.FLAG_UPDATE_CURRENT)
            if (alarmManager is AlarmManager) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP, expireTimeMillis,
                    pendingIntent
                )
            }
            result.success(true)
            return
        } else if (call.method == "RESUME_TRIP_DETECTION") {
            DriveKitLog.i(TAG, "RESUME TRIP DETECTION")
            // Removing the deadline first lets initDriveKit restore the configured auto start. On
            // an already configured SDK, initDriveKit returns early, so the stored auto start is
            // re-applied below.
            context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE).edit()
                .remove("PAUSE_AUTOSTART_EXPIRE_TIME").commit()

            // check if we need to initialize the SDK
            val isEnabled = context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE).getBoolean("drivekit_enabled",false)
            if (!isEnabled) {
                context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE).edit()
                    .putBoolean("drivekit_enabled", true).commit()
            }
            // Captured before initDriveKit, because initDriveKit sets sdkConfigured and would hide
            // whether setup had already run.
            val wasConfigured = sdkConfigured
            initDriveKit(context!!)
            if (wasConfigured) {
                pluginConfig = DQSdkPluginConfig.load(context!!)
                DriveKitTripAnalysis.activateAutoStart(pluginConfig!!.driveKitUseAutoStart!!)
            }

            result.success(true)
            return
        } else if (call.method == "GET_BADGES") {
            // Answers null when the SDK is disabled; otherwise the reply comes from the listener
            // after the SDK query completes.
            val dqIsEnabled = context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE).getBoolean("drivekit_enabled",false)
            if (!dqIsEnabled) {
                result.success(null)
                return
            }

            // Converts each Badge into nested maps that the platform channel can encode: category
            // name, theme, and a list of characteristic maps.
            val badgeListener: BadgesQueryListener = object : BadgesQueryListener {
                override fun onResponse(
                    badgeSyncStatus: BadgeSyncStatus,
                    badges: MutableList<Badge>,
                    totalBadgesAvailable: Int
                ) {
                    DriveKitLog.i(TAG, "received response for getBadges --> " + badges)
                    // An empty badge list is reported as null, not as an empty list.
                    if(badges.isNotEmpty()) {
                        // convert badges to map
                        val result_badge : java.util.ArrayList<HashMap<String,Any?>> = java.util.ArrayList()
                        for(badge in badges){
                            val result_badge_item = HashMap<String,Any?>()
                            result_badge_item["category"] = badge.category.name
                            result_badge_item["theme"] = badge.theme
                            val current_characteristics : java.util.ArrayList<HashMap<String,Any?>> = java.util.ArrayList()
                            for(characteristic in badge.badgeCharacteristics ){
                                val current_characteristic = HashMap<String,Any?>()
                                current_characteristic["name"] = characteristic.name
                                current_characteristic["congrats"] = characteristic.congrats
                                current_characteristic["defaultIcon"]  = characteristic.defaultIcon
                                current_characteristic["descriptionValue"] = characteristic.descriptionValue
                                current_characteristic["icon"] = characteristic.icon
                                // The level enum is sent as its value, so Dart receives the SDK's
                                // raw level value, not a name.
                                current_characteristic["level"] = characteristic.level.value
                                current_characteristic["progress"] = characteristic.progress
                                current_characteristic["progressValue"] = characteristic.progressValue
                                current_characteristic["threshold"] = characteristic.threshold
                                current_characteristics.add(current_characteristic)
                            }
                            result_badge_item["characteristics"] = current_characteristics
                            result_badge.add(result_badge_item)
                        }
                        result.success(result_badge)
                    }
                    else{
                        result.success(null)
                    }
                }
            }
            DriveKitDriverAchievement.getBadges(
                badgeListener,
                SynchronizationType.DEFAULT
            )
            return
        } else if (call.method == "TRIP_IN_PROGRESS") {
            if (!isDriveKitReady(context)) {
                result.success(false)
                return
            }
            result.success(DriveKitTripAnalysis.isTripRunning)
            return
        } else if (call.method == "GET_TRIP_STARTDATE") {
            if (!isDriveKitReady(context)) {
                result.success(null)
                return
            }
            if (DriveKitTripAnalysis.isTripRunning) {
                // tripStartTimestamp lives only in memory; if no STARTING state was seen in this
                // process, the value sent is 0.
                result.success(tripStartTimestamp)
                return
            } else {
                result.success(null)
                return
            }
        } else if (call.method == "GET_SDK_STATE") {
            if (!isDriveKitReady(context)) {
                result.success("")
                return
            }
            // Returns the recorder state enum's name, or an empty string when the SDK is not
            // ready.
            result.success(DriveKitTripAnalysis.recorderState.name)
            return
        } else if (call.method == "UPDATE_TRIP_LISTENERS_COUNT") {
            val count = call.arguments as Int
            // Dart reports how many listeners it holds; a count of 0 stops TRIP_* and
            // BEACON_DETECTED events, and also makes onTripReceived cache trips.
            tripListenersCount = count
            DriveKitLog.i(TAG, "updated trip listeners count to $tripListenersCount")
            result.success(true)
            return
        }else if (call.method == "UPDATE_STATE_LISTENERS_COUNT") {
            val count = call.arguments as Int
            stateListenersCount = count
            DriveKitLog.i(TAG, "updated state listeners count to $stateListenersCount")
            result.success(true)
            return
        } else if (call.method == "START_SIMULATED_DRIVING") {
            simulateDrivingActivity()
            result.success(true)
            return
        } else if (call.method == "RESYNC_TRIPS") {
            DriveKitLog.i(TAG, "resync trips, checkTripToRepost")
            // Reposting is requested only when the SDK is ready and the enabled flag is on; either
            // way Dart receives true.
            if (isDriveKitReady(context)) {
                val dqIsEnabled = context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE).getBoolean("drivekit_enabled",false)
                if (dqIsEnabled) {
                    DriveKitTripAnalysis.checkTripToRepost()
                }
            }
            result.success(true)
            return
        } else if (call.method == "GET_CACHED_TRIPS") {

            // Reads the cache written by onTripReceived: "trips_id" holds comma-separated trip
            // IDs, each with "<id>_post" and "<id>_resp" JSON strings.
            val sharedPreferences = context!!.getSharedPreferences("DQPluginTrips", MODE_PRIVATE)
            var ids : String = sharedPreferences.getString("trips_id","")!!

            if(ids.isEmpty()){
                result.success(null)
                return
            }

            // For ids "A,B" the reply is {trip_ids: "A,B", A: {tripData, tripScorings}, B: {...}};
            // an ID with no stored entry gets empty strings.
            var idsList = ids.split(",")

            val cachedTripsMap = HashMap<String,Any>()
            cachedTripsMap["trip_ids"] = ids

            for(id in idsList){
                var postValue = sharedPreferences.getString(id+"_post","")
                var respValue = sharedPreferences.getString(id+"_resp","")

                cachedTripsMap[id] = mapOf(
                    "tripData" to postValue,
                    "tripScorings" to respValue,
                )
            }

            result.success(cachedTripsMap)

            // The reply is sent first; passing true then wipes the whole trip cache, including
            // "trips_id".
            if(call.arguments!=null){
                if(call.arguments as Boolean){
                    // clear trips data
                    sharedPreferences.edit().clear().apply()
                }
            }

            return

        } else if (call.method == "SET_CONNECTED_DEVICE") {
            // Kept only in memory for GET_CONNECTED_DEVICE; lost when the process ends.
            connectedDeviceId = call.arguments as String?
            result.success(true)
            return
        } else if (call.method == "GET_CONNECTED_DEVICE") {
            result.success(connectedDeviceId)
            return
        }
        else{
            // ricevuto un method call non previsto
            result.notImplemented()
            return
        }
    }

    fun prepareChannel(pluginChannel: MethodChannel) {
        DriveKitLog.i(TAG,"prepareChannel, channel=" + channel + ", pluginChannel=" + pluginChannel + ", backgroundChannel=" + backgroundChannel)
        // Keeps the first channel it receives, but once a background channel exists each new
        // plugin channel replaces it. The handler is attached to every channel passed in, whether
        // stored or not.
        if (channel == null || backgroundChannel != null) {
            channel = pluginChannel
        }
        pluginChannel.setMethodCallHandler(this)
    }

    /**
     * Builds a notification that opens the app's launch activity when tapped and cancels itself; a
     * largeIcon of 0 skips the bitmap, and vibrate adds the fixed pattern.
     */
    private fun createNotification(title: String, text: String, smallIcon: Int, largeIcon: Int, vibrate: Boolean): Notification? {
        val packageManager = context!!.packageManager
        val launchIntent = packageManager.getLaunchIntentForPackage(context!!.packageName)
        val pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE)
        val largeIconBitmap = BitmapFactory.decodeResource(context!!.resources, largeIcon)
        val builder = NotificationCompat.Builder(context!!, "DQ_NOTIF_CHANNEL")
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(smallIcon)
            .setColor(ContextCompat.getColor(context!!, R.color.dq_notif_color))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
        if (largeIcon != 0) {
            builder.setLargeIcon(largeIconBitmap)
        }
        if (vibrate) {
            builder.setVibrate(longArrayOf(500L, 300L, 100L, 300L, 100L))
        }
        return builder.build()
    }

    /**
     * Builds the TripNotification handed to DriveKitTripAnalysis.initialize when pluginListener
     * supplies none; it uses the same channel ID that initDriveKit creates.
     */
    private fun createNotification(): TripNotification {
        val context : Context = this.context!!
        val tripReducedNotif = TripNotification(
        context.getString(R.string.trip_starting_notification_title),
        context.getString(R.string.trip_starting_notification_text)
        , R.drawable.ic_notif_dq)
        tripReducedNotif.channelId = "DQ_NOTIF_CHANNEL"
        tripReducedNotif.noGpsIconId = R.drawable.ic_loc_off
        tripReducedNotif.channelName = this.context!!.getString(R.string.dq_channel_title)
        tripReducedNotif.notificationId = DEFAULT_NOTIFICATION_ID
        return tripReducedNotif
    }

    /**
     * Synchronized because it can be reached from Dart calls and from the SDK listener. Three
     * outcomes: if disabled, initialize and reset the SDK; if already configured, only swap the
     * trip listener; otherwise perform full setup and set sdkConfigured. The order matters:
     * DriveKit.initialize, then trip analysis, then the config-driven settings.
     */
    @Synchronized
    fun initDriveKit(ctx: Context, tripListener: TripListener?){
        // The cast to Application below needs the application context; passing an Activity
        // directly would fail that cast.
        val ctx_app = ctx.applicationContext   // "safety" vs passing an activity context

        // Only the first caller sets the shared context; later calls with other contexts leave it
        // unchanged.
        if(context == null)
        {
            context = ctx_app
        }

        // check if drivekit is enabled
        val isDkEnabled = ctx_app.getSharedPreferences("DQPlugin", MODE_PRIVATE).getBoolean("drivekit_enabled",false)

        DriveKitLog.i(TAG, "initDriveKit ("+this.hashCode()+"), enabled="+isDkEnabled+", pluginListener = "+pluginListener+", tripListener = "+tripListener+",")
        DriveKitLog.i(TAG, "is configured "+DriveKit.isConfigured()+", sdkConfigured="+sdkConfigured + ", defaultTripListener = "+defaultTripListener)

        // sdkConfigured stays false here, so a later call after the flag is enabled performs full
        // setup.
        if(!isDkEnabled){
            DriveKit.initialize(ctx_app as Application)
            DriveKit.reset()
            return
        }

        // A non-null listener replaces every registered trip listener, so only one receives SDK
        // callbacks.
        if(sdkConfigured){

            // sdk configured, attach the given trip listener if any
            if(tripListener == null) {
                DriveKitLog.i(TAG, "sdk already configured, nothing to do, defaultTripListener = "+defaultTripListener)
                return
            }
            else{
                DriveKitLog.i(TAG, "sdk already configured but tripListener change. updating..")
                DriveKitTripAnalysis.removeAllTripListeners()
                DriveKitTripAnalysis.addTripListener(tripListener)
                this.defaultTripListener = tripListener
                return
            }
        }

        // The channel must exist on Android 8 and above before any notification on
        // "DQ_NOTIF_CHANNEL" can appear; recreating an existing channel is harmless.
        val notificationManager =
            ctx_app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Sdk 26 Creates channel for push notifications
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "DQ_NOTIF_CHANNEL", ctx_app.getString(R.string.dq_channel_title),
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }

        // On failure the SDK's own preference files are deleted and setup stops with sdkConfigured
        // false, so the next call retries from scratch.
        try {
            // Initialize melnebex SDK
            DriveKit.initialize(ctx_app as Application)
        } catch (e: Throwable) {
            DriveKitLog.e(TAG, "error in DriveKitInitialize "+e+" "+e.stackTrace)
            //Elimino le preferenze gestite dal Sdk
            DriveKitLog.i(TAG, "Elimino preferenze drivekit...")
            clearDrivekitPrefs(ctx_app)
            return
        }
        // The previous default handler is kept in a local so that every uncaught error still
        // reaches it, also after a later init has replaced the field. Removing this chaining would
        // swallow every uncaught crash.
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        defExceptionHandler = previousHandler
        customExceptionHandler = Thread.UncaughtExceptionHandler { t, e ->
            DriveKitLog.e(TAG, "UncaughtExceptionHandler --> " + e+" "+e.stackTrace)
            // IllegalArgumentException and Kotlin's non-null parameter NPE are treated as signs of
            // bad stored SDK data. The prefs are wiped before the error is passed on to the
            // previous handler.
            if (e is IllegalArgumentException) {
                DriveKitLog.e(TAG, "Is IllegalArgumentException or null parameter")
                clearDrivekitPrefs(ctx_app)
            } else if(e is NullPointerException && e.message?.contains("Parameter specified as non-null is null") == true){
                DriveKitLog.e(TAG, "Is IllegalArgumentException or null parameter")
                clearDrivekitPrefs(ctx_app)
            }
            // Passa la gestione al gestore originale
            previousHandler?.let {
                defExceptionHandler -> DriveKitLog.e(TAG, "call parent exception handler --> " + e+" "+e.stackTrace)
                defExceptionHandler.uncaughtException(t, e)
            }
        }
        // Installed only after a successful DriveKit.initialize; each full setup wraps whichever
        // handler is default at that moment.
        Thread.setDefaultUncaughtExceptionHandler(customExceptionHandler)


        DriveKitLog.i(TAG, "initializing DriveKitTripanalysis, pluginListener = "+pluginListener+", tripListener = "+tripListener+", SDK Version: "+VERSION+", defaultTripListener="+defaultTripListener)

        // Initialize Trip Analysis
        var notification = pluginListener?.getTripNotification() ?: createNotification()

        // use default listener to listen to trip state events

        if (tripListener != null) {
            // Either the caller's listener or a new default one becomes defaultTripListener; the
            // default one receives the shared instance so that SDK events come back here.
            defaultTripListener = tripListener
            DriveKitTripAnalysis.initialize(notification, tripListener)
        }
        else{
            defaultTripListener = MelneBexTripListener(ctx_app, instance)
            DriveKitTripAnalysis.initialize(notification, defaultTripListener!!)
            DriveKitLog.i(TAG,"Initialized MelneBexTripListener: "+defaultTripListener)
        }


        // apply plugin config
        pluginConfig = DQSdkPluginConfig.load(ctx_app)

        // pluginConfig is dereferenced with !! from here on, so load must return settings with
        // apiKey, collectBluetoothDevices, auto start and stop timeout all present.
        DriveKitLog.i(TAG, "pluginConfig->" + pluginConfig)

        var info =
            ctx_app.packageManager.getApplicationInfo(ctx_app.packageName, PackageManager.GET_META_DATA)

        var bundle = info.metaData

        DriveKit.setApiKey(pluginConfig!!.melneBexApiKey)

        // apply collect bluetooth setting
        collectBluetoothDevices = pluginConfig!!.collectBluetoothDevices!!
        DriveKitLog.i(TAG,"collectBluetoothDevices setting: " + collectBluetoothDevices)

        DriveKitTripAnalysis.autoCancelTripMaxSpeed = 250.0;

        // A pause saved by PAUSE_TRIP_DETECTION that has not yet expired forces auto start off for
        // this setup; the change is in memory only.
        if (pluginConfig!!.driveKitUseAutoStart!! && isRecordingSuspended(ctx_app)) {
            // deactivate auto start if pause autostart is present
            pluginConfig!!.driveKitUseAutoStart = false
        }

        DriveKitLog.i(TAG,"driveKit configured:" + DriveKitTripAnalysis.isConfigured)

        val prefs =
            ctx_app.getSharedPreferences("DQPlugin", MODE_PRIVATE)

        // Raises the stored minimum to the configured default and never lowers it: a stored 0 with
        // default 20 becomes 20, while a stored 30 stays 30.
        if (pluginConfig!!.defaultMinBatteryLevel != null && pluginConfig!!.defaultMinBatteryLevel!! >= 0) {
            val minBatteryLevelPref = prefs.getInt("MIN_BATTERY_LEVEL_FOR_RECORDING", 0)
            DriveKitLog.i(TAG,"Default min battery level=" + pluginConfig!!.defaultMinBatteryLevel + ", current min battery level=" + minBatteryLevelPref)
            if (minBatteryLevelPref < pluginConfig!!.defaultMinBatteryLevel!!) {
                prefs.edit()
                    .putInt(
                        "MIN_BATTERY_LEVEL_FOR_RECORDING",
                        pluginConfig!!.defaultMinBatteryLevel!!
                    )
                    .apply()
                DriveKitLog.i(TAG,"Default min battery level set to " + pluginConfig!!.defaultMinBatteryLevel)
            }
        }

        // Check first launch
        val isFirstLaunch = prefs.getBoolean("fc_app_firstLaunch", true)
        // Crash detection is enabled only on the first launch; the flag is then cleared and only
        // set again by RESET_DRIVEKIT.
        if (isFirstLaunch) {
            DriveKitTripAnalysis.activateAutoStart(pluginConfig!!.driveKitUseAutoStart!!)
            DriveKitTripAnalysis.setStopTimeOut(pluginConfig!!.driveKitAutoStopTimeout!!)
            DriveKitTripAnalysis.activateCrashDetection(true)

            prefs.edit().putBoolean("fc_app_firstLaunch", false).apply()

            DriveKitLog.i(TAG,"DriveKit enabled, autostart=" + pluginConfig!!.driveKitUseAutoStart.toString() + ", stopTimeout="+pluginConfig!!.driveKitAutoStopTimeout)
        } else {
            DriveKitTripAnalysis.setStopTimeOut(pluginConfig!!.driveKitAutoStopTimeout!!)
            DriveKitTripAnalysis.activateAutoStart(pluginConfig!!.driveKitUseAutoStart!!)
            DriveKitLog.i(TAG,"DriveKit already active AutoStart set to " + pluginConfig!!.driveKitUseAutoStart + ", stopTimeout set to "+pluginConfig!!.driveKitAutoStopTimeout)
        }

        // check vehicule data
        val vehicleData = context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE)
            .getString("vehicle_data", null)

        // Restores the vehicle saved by SET_VEHICLE_DATA. Gson turns JSON numbers into Doubles
        // such as 2.0, which is why each value is parsed as a Double before toInt.
        if (vehicleData != null) {
            val vehicleDataMap = Gson().fromJson(vehicleData, HashMap::class.java)

            if(vehicleDataMap!=null) {
                // call Setup vehicle
                val carTypeIndex : Int = vehicleDataMap["carTypeIndex"].toString().toDouble().toInt()
                val carEngineIndex : Int = vehicleDataMap["carEngineIndex"].toString().toDouble().toInt()
                val carPower : Double = vehicleDataMap["carPower"].toString().toDouble()
                val carMass : Double = vehicleDataMap["carMass"].toString().toDouble()
                val carGearboxIndex : Int = vehicleDataMap["carGearboxIndex"].toString().toDouble().toInt()
                val carConsumption  : Double = vehicleDataMap["carConsumption"].toString().toDouble()
                val vehicle : TripVehicle = TripVehicle(carTypeIndex, carEngineIndex, carPower, carMass, carGearboxIndex, carConsumption)
                DriveKitTripAnalysis.setVehicle(vehicle)
                DriveKitLog.i(TAG,"setup vehicle=" + vehicle)
            }
        }

        // Set before the receivers are registered; a failure while registering the location
        // receiver does not undo it.
        sdkConfigured = true
        // The trip-analysed receiver is registered once per object, even across disable and
        // re-enable cycles.
        if (tripReceiver == null) {
            tripReceiver = MelneBexTripReceiver(this)
            LocalBroadcast.registerReceiver(tripReceiver!!, IntentFilter("com.melnebex.sdk.TRIP_ANALYSED"))
        }

        try{
            // Keeps an ongoing "location off" notification in sync with the GPS provider: every
            // provider or mode change either posts or cancels notification 2002.
            locationStatusReceiver = object : BroadcastReceiver() {
                // Its action button opens the system location settings, and tapping the body opens
                // the app's launch activity; setOngoing keeps it until GPS is enabled.
                fun createNotification(context: Context): Notification {
                    val appContext = context.applicationContext

                    val packageName = context.packageName
                    val pm = context.packageManager
                    val intent = pm.getLaunchIntentForPackage(packageName)
                    val pendingIntent: PendingIntent = PendingIntent.getActivity(
                        appContext, 0,
                        intent, PendingIntent.FLAG_IMMUTABLE
                    )

                    val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                    val contentTitle = context.getString(R.string.notif_location_off_title)
                    val contentText = context.getString(R.string.notif_location_off_msg)

                    val mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, 
                        "DQ_NOTIF_CHANNEL"
                    )
                        .setContentTitle(contentTitle)
                        .setContentText(contentText)
                        .setSmallIcon(R.drawable.ic_loc_off)
                        .setColor( ContextCompat.getColor(context, R.color.dq_notif_color))
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setAutoCancel(false)
                        .setOngoing(true)
                        .setContentIntent(pendingIntent)
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                    val bigTextStyle: androidx.core.app.NotificationCompat.BigTextStyle =
                        NotificationCompat.BigTextStyle()
                            .bigText(contentText)
                            .setBigContentTitle(contentTitle)
                    mBuilder.setStyle(bigTextStyle)
                    val actionTitle = context.getString(R.string.notif_goto_settings_button)
                    mBuilder.addAction(
                        android.R.drawable.ic_menu_mylocation,
                        actionTitle,
                        PendingIntent.getActivity(
                            context,
                            0,
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            PendingIntent.FLAG_IMMUTABLE,
                            null

                        )
                    )
                    return mBuilder.build()
                }

                override fun onReceive(context: Context?, intent: Intent?) {
                    DriveKitLog.i(TAG,"Location status onReceive "+intent)
                    if(intent?.getExtras() != null){
                        for (key in intent?.getExtras()!!.keySet()) {
                            DriveKitLog.i(TAG,"Extra " + key + " --> " + intent.extras!!.get(key))
                        }
                    }
                    // Only the GPS provider is checked; network location being on does not clear
                    // the notification.
                    val lm = context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    var isGpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    if (isGpsEnabled) {
                        // If GPS is enabled, remove the notification
                        val notificationManager =
                            NotificationManagerCompat.from(context.applicationContext)
                        notificationManager.cancel(2002)
                    } else {
                        // If GPS is not enabled, add a notification
                        val notificationManager =
                            NotificationManagerCompat.from(context.applicationContext)
                        notificationManager.notify(
                            2002,
                            createNotification(context).apply {
                                // FLAG_ONLY_ALERT_ONCE lets repeated broadcasts update the same
                                // notification without sounding again.
                                this.flags = this.flags or Notification.FLAG_ONLY_ALERT_ONCE
                            }
                        )
                    }
                }
            }
            val intentFilter =  IntentFilter().apply {
                addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
                addAction(LocationManager.MODE_CHANGED_ACTION)
            }
            context!!.registerReceiver(
                locationStatusReceiver,
                intentFilter
            )
            DriveKitLog.i(TAG,"Registered Location status receiver")
        }
        catch(e: Exception){
            DriveKitLog.i(TAG,"error starting location broadcast receiver: "+e)
        }

    }

    /**
     * The native listener is always told; Dart is told only while attached with at least one trip
     * listener.
     */
    fun beaconDetected() {
        DriveKitLog.i(TAG, "beacon detected!")
        pluginListener?.beaconDetected()
        if (attached && tripListenersCount > 0) {
            channel?.invokeMethod("BEACON_DETECTED", null)
        }
    }

    fun cancelTrip() {
        DriveKitTripAnalysis.cancelTrip()
    }

    /**
     * Runs as the periodic battery check during a trip and does nothing once no trip is running,
     * which ends the chain. Below the threshold it stops or cancels the trip, posts a notification
     * and does not reschedule; otherwise it posts itself again after 60 seconds.
     */
    fun checkBatteryLevel(minBatteryLevel: Int, cancelTripOnLowBattery: Boolean = false) {
        val tripInProgress = DriveKitTripAnalysis.isTripRunning
        DriveKitLog.i(TAG,"checkBatteryLevel, isTripRunning=" + tripInProgress)
        if (tripInProgress) {
            val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            // A null receiver returns the sticky battery intent without registering anything.
            val batteryStatus = context!!.registerReceiver(null, ifilter)
            val status = if (batteryStatus != null) batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1) else -1
            val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
            // The level is scaled to a percentage: level 7 on scale 15 gives 46.67, which rounds
            // to 47; with no battery intent, 100 is assumed and no action follows.
            val currentLevel = if (batteryStatus != null) (100 * batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)).toFloat() / batteryStatus.getIntExtra(
                BatteryManager.EXTRA_SCALE, -1) else 100.0f
            DriveKitLog.i(TAG,"battery charging=" + isCharging + ", currentLevel = " + currentLevel + ", minBatteryLevel=" + minBatteryLevel)
            // With a minimum of 50, a reading of 47 that is not charging ends the trip; charging
            // or full status always skips the action.
            if (!isCharging && currentLevel.roundToInt() < minBatteryLevel) {
                if (cancelTripOnLowBattery) {
                    DriveKitLog.i(TAG,"should cancel recording due to low battery level")
                    // try and stop tripAnalysis
                    DriveKitTripAnalysis.cancelTrip()
                } else {
                    DriveKitLog.i(TAG,"should stop recording due to low battery level")
                    // try and stop tripAnalysis
                    DriveKitTripAnalysis.stopTrip()
                }
                val context: Context = this.context!!
                val notificationManager =
                    NotificationManagerCompat.from(context.applicationContext)
                val notificationIcon = R.drawable.ic_notif_dq
                // The message takes the threshold formatted as, for example, "50%".
                val notification = createNotification(
                    context.getString(R.string.trip_recording_canceled_battery_title),
                    context.resources.getString(R.string.trip_recording_canceled_battery_msg, "$minBatteryLevel%"),
                    notificationIcon, notificationIcon, false
                )!!
                notification.flags = notification.flags or Notification.FLAG_ONLY_ALERT_ONCE
                notificationManager.notify(notifId++, notification)
            } else {
                // Only reschedules while sdkStateChanged has set both handler and runnable.
                if (checkBatteryHandler != null && checkBatteryRunnable != null) {
                    DriveKitLog.i(TAG,"rescheduling checkBatteryLevel in 1 minute")
                    checkBatteryHandler?.postDelayed(checkBatteryRunnable!!, (60 * 1000).toLong())
                }
            }
        }
    }


    var updateConnectedDevicesHandler: Handler? = null

    /**
     * Value set and read by SET_/GET_CONNECTED_DEVICE; not used by the Bluetooth scan.
     */
    var connectedDeviceId: String? = null

    var updateConnectedDevices: Runnable? = null

    /**
     * Headset profile proxy delivered asynchronously by getProfileProxy in
     * startCollectBluetoothDevices and closed on INACTIVE.
     */
    var btHeadsetProxy: BluetoothHeadset? = null

    /**
     * Called every 10 seconds during a trip; compares headset-connected devices with the
     * remembered addresses and appends a connect or disconnect event for each change. When
     * anything changed, the full event list is written into the live trip metadata. Every error is
     * caught and logged.
     */
    @SuppressLint("MissingPermission")
    fun checkBluetoothDevices() {
        try {
            val context = context
            val mBluetoothManager =
                context?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

            // ottieni lista dei dispositivi collegati
            var connected: List<BluetoothDevice>? = null

            // Below Android 12 no runtime permission is needed, so the check stays true.
            var hasBtConnectPermission = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val btConnectPermission = context?.run {
                    checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT)
                } ?: PackageManager.PERMISSION_DENIED
                if (btConnectPermission == PackageManager.PERMISSION_DENIED) {
                    hasBtConnectPermission = false
                }
            }
            DriveKitLog.i(TAG,  "check bluetoothDevices connection status.BT enabled="+mBluetoothAdapter.isEnabled+", permission: "+hasBtConnectPermission)
            var dataChanged = false
            // which branch updated the metadata, used in the log below
            val metadataLogPrefix: String
            // With Bluetooth on and permission granted, connections and disconnections are both
            // detected; otherwise, the else branch marks every remembered device as disconnected.
            if(mBluetoothAdapter.isEnabled && hasBtConnectPermission) {
                // iterate over connected devices
                // controlla i disposotivi connessi
                if(btHeadsetProxy == null){
                    return
                }
                // Returns early until the asynchronous proxy arrives, so the first ticks after
                // collection starts may record nothing.
                connected = btHeadsetProxy!!.connectedDevices
                if (connected != null && connected.isNotEmpty()) {
                    connected.forEach { d ->
                        DriveKitLog.i(TAG,"saving connected device " + d + ", type: " + d.bluetoothClass.deviceClass)
                        if (!connectedBluetoothDevicesAddresses.contains(d.address)) {
                            connectedBluetoothDevicesAddresses.add(d.address)
                            // Event format is "<millis>;C;<address without colons>;<name with ';'
                            // replaced by space>;<device class>", keeping the field separator
                            // unambiguous.
                            connectedBluetoothDevices.add(System.currentTimeMillis().toString() + ";C;" + d.address.replace(
                                ":",
                                ""
                            ) + ";" + d.name.replace(";", " ") + ";" + d.bluetoothClass.deviceClass)
                            dataChanged = true
                        }
                    }
                }

                // controlla i dispositivi disconnessi
                val addressIterator = connectedBluetoothDevicesAddresses.listIterator()
                while (addressIterator.hasNext()) {
                    val address = addressIterator.next()

                    // The adapter can rebuild a device from its saved address, so a device that
                    // has already dropped can still be named in the "D" event.
                    val device: BluetoothDevice = mBluetoothAdapter.getRemoteDevice(address)

                    // If the proxy returned no list, every remembered device is treated as gone.
                    if (connected == null || connected!!.contains(device) == false) {
                        connectedBluetoothDevices.add(System.currentTimeMillis().toString() + ";D;" + device.address.replace(
                            ":",
                            ""
                        ) + ";" + device.name.replace(";", " ") + ";" + device.bluetoothClass.deviceClass)
                        addressIterator.remove()
                        dataChanged = true
                    }
                }
                metadataLogPrefix = "(2)"
            }
            else{
                // nothing to do
                if(btHeadsetProxy == null){
                    // Without a proxy no scan has run, so there is nothing to mark as
                    // disconnected.
                    return
                }
                // consider all devices as disconnected
                val addressIterator = connectedBluetoothDevicesAddresses.listIterator()
                while (addressIterator.hasNext()) {
                    val address = addressIterator.next()

                    val device: BluetoothDevice = mBluetoothAdapter.getRemoteDevice(address)

                        connectedBluetoothDevices.add(System.currentTimeMillis().toString() + ";D;" + device.address.replace(
                            ":",
                            ""
                        ) + ";" + device.name.replace(";", " ") + ";" + device.bluetoothClass.deviceClass)
                        addressIterator.remove()
                        dataChanged = true
                }
                metadataLogPrefix = "(3)"
            }

            // update metadata


            if(dataChanged) {
                DriveKitLog.i(TAG,  "should update metadata bluetoothDevices to: "+connectedBluetoothDevices)
                // Merges into the SDK's current metadata rather than replacing it, so other keys
                // set by Dart survive.
                var metadata = DriveKitTripAnalysis.getTripMetaData()

                if(metadata == null) {
                    metadata = HashMap()
                }

                // The whole history is rewritten each time, so the value grows with every event in
                // the trip.
                metadata.put("bluetoothDevices", connectedBluetoothDevices.joinToString (","))
                DriveKitTripAnalysis.setTripMetaData(metadata)
                DriveKitLog.i(TAG,metadataLogPrefix + " metadata updated to = " + metadata)
            }
        }
        catch(e: Throwable){
            val sw = StringWriter()
            e.printStackTrace(PrintWriter(sw))
            DriveKitLog.e(TAG, "exception in checkBluetoothDevices: "+e+"\n"+sw)
        }
    }

    /**
     * Empties and then deletes the SDK's two preference files; used after a failed initialize and
     * by the uncaught-exception handler.
     */
    fun clearDrivekitPrefs(ctx_app: Context) {
        val encryptedPrefs = ctx_app.getSharedPreferences("DriveKitEncryptedPreferences", MODE_PRIVATE)
        encryptedPrefs.edit().clear().commit()
        val driveKitPrefs = ctx_app.getSharedPreferences("DriveKitPreferences", MODE_PRIVATE)
        driveKitPrefs.edit().clear().commit()
        DriveKitLog.i(TAG,"Preferenze drivekit vuotate")
        ctx_app.deleteSharedPreferences("DriveKitEncryptedPreferences")
        ctx_app.deleteSharedPreferences("DriveKitPreferences")
        DriveKitLog.i(TAG,"Preferenze drivekit eliminate")
    }

    /**
     * Zeroing both counts stops all channel events until Dart sends fresh counts after it
     * reattaches.
     */
    fun detachedFromEngine() {
        DriveKitLog.i(TAG, "detached from Engine")
        attached = false
        tripListenersCount = 0
        stateListenersCount = 0
        channel?.setMethodCallHandler(null)
    }

    /**
     * Turns off auto start and removes listeners only when both sides were configured; the flag
     * and saved default metadata are cleared in every case, and the next initDriveKit then takes
     * the reset path.
     */
    fun disableDriveKit() {
        try {
            DriveKitLog.i(TAG, "disbale drivekit, configured="+sdkConfigured+", tripAnalysisConfigured:"+DriveKitTripAnalysis.isConfigured)
            if (sdkConfigured && DriveKitTripAnalysis.isConfigured) {
                DriveKitTripAnalysis.activateAutoStart(false)
                DriveKitTripAnalysis.removeAllTripListeners()
            }
        } catch (e: Exception) {
            DriveKitLog.i(TAG, "error disabling drivekit: "+e)
        }
        // Cleared even if the SDK calls above failed, so the next initDriveKit runs full setup
        // again.
        sdkConfigured = false
        // update drivekit status
        context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE)
            .edit()
            .putBoolean("drivekit_enabled", false)
            .remove("default_metadata")
            .commit()
        DriveKitLog.i(TAG,"driveKit disabled!")
    }

    fun endTrip() {
        DriveKitTripAnalysis.stopTrip()
    }

    val sdkState: String
        get() = DriveKitTripAnalysis.recorderState.name

    fun getTripMetadata(): HashMap<String, String>? {
        return DriveKitTripAnalysis.getTripMetaData()
    }

    /**
     * Reads only the stored flag; a null context counts as disabled.
     */
    fun isDriveKitEnabled(context: Context?): Boolean {
        if (context == null) return false
        return context.getSharedPreferences("DQPlugin", MODE_PRIVATE).getBoolean("drivekit_enabled", false)
    }

    /**
     * Ready means the stored flag is on, DriveKit is configured and trip analysis is configured;
     * any exception while checking counts as not ready.
     */
    fun isDriveKitReady(context: Context?): Boolean {
        try{
            DriveKitLog.i(TAG,"check isDriveKitReady, ctx = "+context)
            return if (context == null) false else {
                if(isDriveKitEnabled(context.applicationContext) == false) {
                    return false
                }
                if (DriveKit.isConfigured() == false) {
                    return false
                }
                return DriveKitTripAnalysis.isConfigured
            }
        }
        catch(e: Throwable){

            DriveKitLog.i(TAG, "error in DriveKitReady "+e+" "+e.stackTrace)
            return false
        }
    }

    /**
     * An expiry of 0 (never paused or already resumed) or a time already past means recording is
     * not suspended.
     */
    fun isRecordingSuspended(ctx: Context): Boolean {
        val autoStartExpireTs = ctx.applicationContext.getSharedPreferences(
            "DQPlugin",
            MODE_PRIVATE
        ).getLong("PAUSE_AUTOSTART_EXPIRE_TIME", 0)
        if (autoStartExpireTs > System.currentTimeMillis()) {
            DriveKitLog.i(TAG,"trip recording suspended until " + autoStartExpireTs + " --> " + java.util.Date(autoStartExpireTs))
            return true
        }
        return false
    }

    val isTripInProgress: Boolean
        get() = DriveKitTripAnalysis.isTripRunning

    /**
     * Starts the headless engine at most once, running the Dart dispatcher found by its handle,
     * then opens the background channel at most once. If the handle cannot be resolved, it returns
     * before creating the channel.
     */
    fun initializeBackgroundChannel(dispatcherHandle: Long) {
        if (backgroundFlutterEngine == null) {
            backgroundFlutterEngine = FlutterEngine(context!!)
            //create a callbackInfo object from handle
            val callbackInfo = FlutterCallbackInformation.lookupCallbackInformation(dispatcherHandle)
            if (callbackInfo == null) {
                DriveKitLog.e(TAG,"Fatal: failed to find callback")
                return
            }
            DriveKitLog.i(TAG,"Starting Background flutter engine...")
            //locate the app bundle through the flutter loader
            val assets: AssetManager = context!!.getAssets()
            val flutterLoader = FlutterInjector.instance().flutterLoader()

            //execute callback when engine runs
            val callback = DartExecutor.DartCallback(
                assets,
                flutterLoader.findAppBundlePath(),
                callbackInfo
            )
            backgroundFlutterEngine!!.dartExecutor.executeDartCallback(callback)
        }

        //retrieve method channel to communicate with it.
        if (backgroundChannel == null) {
            // The channel name must match the one the Dart dispatcher opens, or the ready
            // handshake never arrives.
            backgroundChannel = MethodChannel(
                backgroundFlutterEngine!!.dartExecutor.binaryMessenger, "melnebex_sdk_plugin_background_channel"
            )
            // Handles two calls from the background Dart side: the ready handshake, and a request
            // to cancel the current trip and disable the SDK.
            backgroundChannel!!.setMethodCallHandler{ call, result ->
                DriveKitLog.i(TAG,"ricevuta background call " + call.method + " , args: " + call.arguments + ", ")
                if ((call.method == "background_channel_initialized")) {
                    backgroundChannelReady.set(true)
                    DriveKitLog.i(TAG,"background flutter channel ready")
                    result.success(true)
                } else if (call.method == "disable_trip_recording") {
                    DriveKitLog.i(TAG,"richiesta disattivazione trip recording!")
                    cancelTrip()
                    disableDriveKit()
                    context!!
                        .getSharedPreferences("DQPlugin", MODE_PRIVATE)
                        .edit()
                        .putBoolean("drivekit_enabled", false)
                        .apply()
                    result.success(true)
                } else {
                    result.notImplemented()
                }
            }
            DriveKitLog.i(TAG,"background flutter channel initialized")
        }
    }

    fun notifyNoGPSDataTrip(
        deviceId: Int, startDate: Int,
        endDate: Int, metadata: HashMap<String, String>)
    {
        val prefs = context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE)
        val dispatcherHandle =
            prefs.getLong("BACKGROUND_DISPATCHER_HANDLE", 0)
        // Both the dispatcher handle and the action's handle must be stored, by
        // initializeDartService and setupCallbackFunctionForAction, or nothing is sent.
        if (dispatcherHandle != 0L) {
            // initlialize background channel if needed
            // retrieve action notifyNoGPSDataTrip callback
            val notifyNoGPSDataTripHandle =
                prefs.getLong("ACTION_NOTIFY_NOGPSDATA_TRIP", 0)
            if (notifyNoGPSDataTripHandle != 0L) {
                initializeBackgroundChannel(dispatcherHandle)
                // call callback
                DriveKitLog.i(TAG,"preparo chiamata callback notifyNoGPSDataTrip, channelReady: " + backgroundChannelReady.get())

                // Polls the ready flag once per second up to 30 times, so it waits about 30
                // seconds at most. Polling runs on a background dispatcher and the channel work is
                // moved to the main thread.
                GlobalScope.launch(Dispatchers.Default) {
                    var cnt = 0
                    // aspetta 30 secondi per la background channel
                    while (cnt < 30 && (backgroundChannelReady.get() == false)) {
                        Log.d(TAG,"attendo channel ready "+cnt)
                        cnt++
                        delay(1000L)
                    }
                    // The closure receives the action handle and the trip values and runs on the
                    // main thread, where channel calls must be made.
                    if (backgroundChannelReady.get()) {
                        GlobalScope.launch(
                            Dispatchers.Main,
                            block = MelneBexSDKManagerNotifyNoGPSDataTripClosure(
                                this@MelneBexSDKManager,
                                notifyNoGPSDataTripHandle,
                                deviceId, startDate, endDate, metadata
                            )
                        )
                    } else {
                        Log.d(TAG,"Background channel not ready after 30 second!")
                    }

                }
            } else {
                DriveKitLog.i(TAG,"Callback function for ACTION_NOTIFY_NOGPSDATA_TRIP not valid!")
            }
        }
    }

    /**
     * Same wait-then-dispatch pattern as notifyNoGPSDataTrip, but it also carries the broadcast's
     * PendingResult, which the closure receives for completion.
     */
    fun notifyNotificationsStateChanged(notificationsActive: Boolean, callResult: BroadcastReceiver.PendingResult) {

        val prefs = context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE)
        val dispatcherHandle =
            prefs.getLong("BACKGROUND_DISPATCHER_HANDLE", 0)
        if (dispatcherHandle != 0L) {
            // initlialize background channel if needed
            // retrieve action checkNotificationsState callback
            val checkNotificationsStateHandle =
                prefs.getLong(
                    "ACTION_CHECK_NOTIFICATIONS_STATE",
                    0
                )
            // The broadcast result is handed to the closure on success; on timeout it is finished
            // right here so the broadcast does not stay pending.
            if (checkNotificationsStateHandle != 0L) {
                initializeBackgroundChannel(dispatcherHandle)
                // call callback
                DriveKitLog.i(
                    TAG,"preparo chiamata callback check notifications state, channelReady: " + backgroundChannelReady.get()
                )

                GlobalScope.launch(Dispatchers.Default) {
                    var cnt = 0
                    // aspetta 30 secondi per la background channel
                    while (cnt < 30 && (backgroundChannelReady.get() == false)) {
                        Log.d(TAG,"attendo channel ready "+cnt)
                        cnt++
                        delay(1000L)
                    }
                    if (backgroundChannelReady.get()) {
                        GlobalScope.launch(
                            Dispatchers.Main,
                            block = MelneBexSDKManagerNotifyNotificationsStateChangedClosure(
                                this@MelneBexSDKManager,
                                checkNotificationsStateHandle,
                                notificationsActive, callResult
                            )
                        )
                    } else {
                        Log.d(TAG,"Background channel not ready after 30 second!")
                        callResult.finish()
                    }
                }
            } else {
                DriveKitLog.i(
                    TAG,"Callback function for ACTION_CHECK_NOTIFICATIONS_STATE not valid!"
                )
            }
        }
    }

    /**
     * Applies the saved default metadata at the start of every trip, which overrides whatever
     * metadata the previous trip left in the SDK.
     */
    fun notifyTripStarted(startMode: StartMode) {
        DriveKitLog.i(TAG,"notifyTripstarted, mode:" + startMode.name + ", pluginListener=" + pluginListener)
        val metadata = context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE)
            .getString("default_metadata", null)
        DriveKitLog.i(TAG,"metadata = " + metadata)
        if (metadata != null) {
            val metadataMap =
                Gson().fromJson(metadata, HashMap::class.java) as HashMap<String, String>
            DriveKitLog.i(TAG,"metadata = " + metadataMap)
            DriveKitTripAnalysis.setTripMetaData(metadataMap)
            DriveKitLog.i(TAG,"set trip metadata succeeded")
        } else {
            DriveKitLog.i(TAG,"trip metadata is null")
        }

        // The native listener hears of the start before Dart does; Dart is told only while
        // attached with listeners and a channel.
        pluginListener?.tripStarted(startMode.name)

        // attached to Engine, notify listener
        if (attached && tripListenersCount > 0 && channel != null) {
            GlobalScope.launch(Dispatchers.Main) {
                channel?.invokeMethod(
                    "TRIP_STARTED",
                    startMode.name
                )
            }
        }
    }

    /**
     * The cancel reason enum's name is passed to both the native listener and Dart.
     */
    fun onTripCancelled(status: CancelTrip) {
        pluginListener?.tripCanceled(status.name)

        DriveKitLog.i(TAG,"on trip cancelled: " + status.name)
        // attached to Engine, notify listener
        if (attached && tripListenersCount > 0) {
            GlobalScope.launch(Dispatchers.Main) {
                channel?.invokeMethod(
                    "TRIP_CANCELED",
                    status.name
                )
            }
        }
    }

    /**
     * Serializes both objects with Gson using the given date format. The native listener always
     * receives them; with no engine or no trip listener they are also cached for GET_CACHED_TRIPS,
     * and Dart receives them unless detached.
     */
    fun onTripReceived(post: PostGeneric, response: PostGenericResponse) {
        DriveKitLog.i(
            TAG,"Trip received: " + post + ", response: " + response
        )
        try{
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()
            var postJson = gson.toJson(post);
            var respJson = gson.toJson(response);
            pluginListener?.tripProcessed(JSONObject(postJson), JSONObject(respJson))

            // When attached with zero trip listeners the trip is both cached and sent, so Dart may
            // see it twice: once live and once through the cache.
            if (!attached || tripListenersCount <= 0) {
                // Not attached to engine or no tripListener: save data for later use
                DriveKitLog.i(TAG,"Not attached to Engine, save trip locally for later use")
                var tripsSharedPrefs :SharedPreferences? = context?.getSharedPreferences("DQPluginTrips", MODE_PRIVATE)

                // appendi itinid alla lista
                var tripIds : String = tripsSharedPrefs!!.getString("trips_id", "")!!;
                // New IDs are appended: a cache holding "A" becomes "A,B", and the post/response
                // JSON is stored under "B_post" and "B_resp".
                var itinId : String = response.itinId;

                if(tripIds.isEmpty()){
                    tripIds = itinId;
                }else{
                    tripIds += ","+itinId;
                }

                var editor : SharedPreferences.Editor = tripsSharedPrefs.edit();
                editor.putString("trips_id",tripIds)
                editor.putString(itinId+"_post",postJson)
                editor.putString(itinId+"_resp",respJson)

                editor.commit();

                // Only a detached engine stops here; an attached engine falls through to the
                // channel call.
                if (!attached) {
                    return
                }
            }

            // attached to Engine, notify listener
            GlobalScope.launch(Dispatchers.Main) {
                channel?.invokeMethod(
                    "TRIP_PROCESSED",
                    mapOf(
                        "tripData" to postJson,
                        "tripScorings" to respJson
                    )
                )
            }

        } catch (e: Exception) {
            val sw = StringWriter()
            e.printStackTrace(PrintWriter(sw))
            val exceptionAsString = sw.toString()
            DriveKitLog.e(TAG, "error parsing trip received response: $e\n$exceptionAsString")
        }
    }

    /**
     * Forwarded only to the native listener; Dart does not receive potential starts.
     */
    fun potentialTripStart(startMode: StartMode) {
        DriveKitLog.i(TAG,"potential trip start with mode " + startMode + ", pluginListener=" + pluginListener)
        pluginListener?.potentialTripStarted(startMode.name)
    }

    /**
     * Fans each recorder state out to the native listener and, when allowed, to Dart, then runs
     * per-state work: STARTING posts the notification, saves the start time, runs the background
     * recording check and arms the battery check. RUNNING starts Bluetooth collection, INACTIVE
     * stops it and SENDING only logs.
     */
    fun sdkStateChanged(state: State) {

        DriveKitLog.i(TAG,"2SDK State Changed: " + state + ", pluginListener="+pluginListener + ", attached="+attached + ", stateListenersCount="+stateListenersCount)
        pluginListener?.sdkStateChanged(state.name)

        // attached to Engine, notify listener
        if (stateListenersCount > 0 && attached) {
            // Sent only while attached and Dart has state listeners; trip listeners do not count
            // here.
            DriveKitLog.i(TAG,"notify state listeners for SDK State Changed 2 " + channel)

                GlobalScope.launch(Dispatchers.Main) {

                        channel?.invokeMethod(
                            "SDK_STATE_CHANGED",
                            state.name
                        )
                }
        }

        if (state == State.STARTING) {
            updateTripRecordingNotification(state)
            // save timestamp
            tripStartTimestamp = System.currentTimeMillis()

            // The background check runs only when the dispatcher handle and the "check trip
            // recording allowed" handle are both stored.
            val prefs = context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE)
            val dispatcherHandle =
                prefs.getLong("BACKGROUND_DISPATCHER_HANDLE", 0)
            if (dispatcherHandle != 0L) {
                // initlialize background channel if needed
                // retrieve action checkTripRecording callback
                val checkTripRecordingAllowedHandle =
                    prefs.getLong(
                        "ACTION_CHECK_TRIP_RECORDING_ALLOWED",
                        0
                    )
                if (checkTripRecordingAllowedHandle != 0L) {
                    initializeBackgroundChannel(dispatcherHandle)
                    // call callback
                    DriveKitLog.i(
                        TAG,"preparo chiamata callback check trip recording, channelReady: " + backgroundChannelReady.get()
                    )

                    GlobalScope.launch(Dispatchers.Default) {
                        var cnt = 0
                        // aspetta 30 secondi per la background channel
                        while (cnt < 30 && (backgroundChannelReady.get() == false)) {
                            Log.d(TAG,"attendo channel ready "+cnt)
                            cnt++
                            delay(1000L)
                        }
                        if (backgroundChannelReady.get()) {
                            val metadata: HashMap<String, String>? =
                                DriveKitTripAnalysis.getTripMetaData()
                            // The value under the "contractId" key of the current metadata is
                            // passed to Dart, or null when no metadata is set.
                            val voucherId = AtomicReference<String?>(if (metadata != null) (metadata["contractId"]) else null)
                            DriveKitLog.i(
                                TAG,"chiamo callback check trip recording, channelReady: " + backgroundChannelReady.get() + ", voucherId = " + voucherId.get()
                            )
                            GlobalScope.launch(
                                Dispatchers.Main,
                                block = MelneBexSDKManagerSdkStateChangedClosure(
                                    this@MelneBexSDKManager,
                                    checkTripRecordingAllowedHandle,
                                    voucherId
                                )
                            )

                        } else {
                            Log.d(TAG,"Background channel not ready after 30 second!")
                        }
                    }
                } else {
                    DriveKitLog.i(
                        TAG,"Callback function for ACTION_CHECK_TRIP_RECORDING_ALLOWED not valid!"
                    )
                }
            }


            // A stored minimum of 0 turns battery monitoring off for this trip.
            val minBatteryLevel = prefs.getInt("MIN_BATTERY_LEVEL_FOR_RECORDING", 0)

            if (minBatteryLevel > 0) {
                // start check handler
                val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                val batteryStatus = context!!.registerReceiver(null, ifilter)

                val status = if (batteryStatus != null) batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1) else -1
                val isCharging = (status == BatteryManager.BATTERY_STATUS_CHARGING) || (status == BatteryManager.BATTERY_STATUS_FULL)
                val currentLevel = if (batteryStatus != null) (100 * batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)).toFloat() / batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) else 100f
                
                DriveKitLog.i(TAG,"battery charging=" + isCharging + ", currentLevel = " + currentLevel + ", minBatteryLevel=" + minBatteryLevel)
                // If the battery is already too low at start the trip is cancelled at once; a
                // check with cancel mode is still scheduled for 60 seconds later.
                if (!isCharging && currentLevel.roundToInt() < minBatteryLevel) {
                    DriveKitLog.i(TAG,"should stop recording due to low battery level")
                    // try and cancel tripAnalysis
                    DriveKitTripAnalysis.cancelTrip()

                    checkBatteryRunnable = Runnable { checkBatteryLevel(minBatteryLevel, true) }
                    checkBatteryHandler = Handler(Looper.getMainLooper())
                    checkBatteryHandler?.postDelayed(checkBatteryRunnable!!, (60 * 1000).toLong())
                } else {
                    DriveKitLog.i(TAG,"starting collect battery level during trip, checkBattRunnable = " + checkBatteryRunnable)
                    // Normal case: checks every 60 seconds and stops, rather than cancels, the
                    // trip if the level drops below the minimum.
                    checkBatteryRunnable = Runnable { checkBatteryLevel(minBatteryLevel, false) }
                    checkBatteryHandler = Handler(Looper.getMainLooper())
                    checkBatteryHandler?.postDelayed(checkBatteryRunnable!!, (60 * 1000).toLong())
                }
            }
        } else if (state == State.RUNNING) {
           // start monitoring for new bluetoothdevices
            if (collectBluetoothDevices) {
                // startCollectBluetoothDevices ignores repeat calls while a scan is active, so
                // repeated RUNNING states do not stack timers.
                DriveKitLog.i(TAG,"start collecting bluetooth devices")
                startCollectBluetoothDevices()
            }
            updateTripRecordingNotification(state)
        } else if (state == State.INACTIVE) {
            if (collectBluetoothDevices) {
                // The handler being non-null marks an active scan; clearing both references lets
                // the next RUNNING start a new one.
                if ((updateConnectedDevicesHandler != null)) {
                    updateConnectedDevicesHandler?.removeCallbacks(updateConnectedDevices!!)
                    updateConnectedDevices = null
                    updateConnectedDevicesHandler = null

                    // stop proxy

                    if (btHeadsetProxy != null) {
                        // The proxy is closed only while the adapter is on; otherwise the
                        // reference is kept.
                        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                        if (mBluetoothAdapter != null) {
                            if (mBluetoothAdapter.isEnabled) {
                                mBluetoothAdapter.closeProfileProxy(
                                    BluetoothProfile.HEADSET,
                                    btHeadsetProxy
                                )
                                btHeadsetProxy = null
                            }
                        }
                    }

                    DriveKitLog.i(TAG,"Cleared periodic check for bluetooth devices")
                }
            }
        }
        else if (state == State.SENDING) {
            val metadata = DriveKitTripAnalysis.getTripMetaData()
            DriveKitLog.i(TAG,"metadata currently set during sending: "+ metadata)
        }
    }

    /**
     * The listener is replaced, not added; only one native listener receives events.
     */
    fun setMelneBexPluginListener(melneBexPluginListener: MelneBexPluginListener) {
        DriveKitLog.i(TAG,"set pluginListener: " + melneBexPluginListener)
        pluginListener = melneBexPluginListener
    }

    fun simulateDrivingActivity() {
        DriveKitLog.i(TAG,"starting simulated mixed trip")
    }

    /**
     * Starts a main-thread loop that scans every 10 seconds, first running after 1 second, and
     * requests the headset proxy that the scan needs. The event lists are cleared here, so each
     * trip's metadata shows only that trip's devices.
     */
    fun startCollectBluetoothDevices() {
        DriveKitLog.i(TAG,"startCollectBluetoothDevices, isTripRunning: " + DriveKitTripAnalysis.isTripRunning + ", handler is null:" + (updateConnectedDevicesHandler == null))
        if (updateConnectedDevicesHandler != null) {
            DriveKitLog.i(TAG,"bluetooth devices collection already in progress, not restarting.")
            return
        }
        //clear old data
        connectedBluetoothDevices.clear()
        connectedBluetoothDevicesAddresses.clear()

        // start handler
        updateConnectedDevicesHandler = Handler(Looper.getMainLooper())
        // start action handler
        updateConnectedDevices = Runnable { // update old connected bluetoothDevices
            // The runnable posts itself again after each scan, so the loop lasts until INACTIVE
            // removes it.
            checkBluetoothDevices()
            updateConnectedDevicesHandler?.postDelayed(updateConnectedDevices!!, (10 * 1000).toLong())
        }
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (mBluetoothAdapter != null) {
            val getProxyResult: Boolean =
                mBluetoothAdapter.getProfileProxy(
                    context!!,
                    object : BluetoothProfile.ServiceListener {
                        // The proxy arrives on a later callback; until then checkBluetoothDevices
                        // returns without recording anything.
                        override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
                            DriveKitLog.i(TAG,"service connected " + profile + ", proxy: " + proxy)
                            if (profile == BluetoothProfile.HEADSET) {
                                btHeadsetProxy = proxy as BluetoothHeadset
                            }
                        }

                        override fun onServiceDisconnected(profile: Int) {
                            DriveKitLog.i(TAG,"service disconnected " + profile)
                            if (profile == BluetoothProfile.HEADSET) {
                                btHeadsetProxy = null
                            }
                        }
                    },
                    BluetoothProfile.HEADSET
                )
            // A false result means no proxy will arrive, so scans find nothing until collection is
            // restarted.
            DriveKitLog.i(TAG,"getProxyResult: " + getProxyResult)
        }
        // popola dati per la prima volta dopo un secondo
        updateConnectedDevicesHandler?.postDelayed(
            updateConnectedDevices!!,
            (1 * 1000).toLong()
        )
    }

    /**
     * Native entry for a manual start. The start and the metadata are set on a new single-thread
     * executor, off the caller's thread; a separate scheduled executor logs the resulting state
     * after 5 seconds.
     */
    fun startTrip(metadata: HashMap<String, String>?) {
        DriveKitLog.i(
            TAG,"start trip.. DriveKit configured=" + DriveKitTripAnalysis.isConfigured + ", metadata=" + metadata + ", current DriveKit status: " + DriveKitTripAnalysis.recorderState + ", current Trip start date: "+ DriveKitTripAnalysis.currentTripStartDate
        )
        Executors.newSingleThreadExecutor()
            .submit(Runnable {
                DriveKitTripAnalysis.startTrip()
                DriveKitLog.i(TAG,"DriveKitTripAnalysis.startTrip() called")
                if(metadata != null ){
                    DriveKitTripAnalysis.setTripMetaData(metadata)
                }

            })
        Executors.newSingleThreadScheduledExecutor().schedule(Runnable {
                DriveKitLog.i(
                    TAG,"DriveKit isTripRunning: " + DriveKitTripAnalysis.isTripRunning + ", startMode: " + DriveKitTripAnalysis.currentStartMode + ", current DriveKit status: " + DriveKitTripAnalysis.recorderState + ", current Trip start date: " + DriveKitTripAnalysis.currentTripStartDate
                )
        }, 5, TimeUnit.SECONDS);

    }

    /**
     * Reruns the "check trip recording allowed" background callback after a trip ends, with the
     * same handle checks and 30-second wait as at STARTING.
     */
    fun tripFinished() {
        DriveKitLog.i(TAG,"trip finished")

        val prefs = context!!.getSharedPreferences("DQPlugin", MODE_PRIVATE)
        val dispatcherHandle =
            prefs.getLong("BACKGROUND_DISPATCHER_HANDLE", 0)
        if (dispatcherHandle != 0L) {
            // initlialize background channel if needed
            // retrieve action checkTripRecording callback
            val checkTripRecordingAllowedHandle =
                prefs.getLong(
                    "ACTION_CHECK_TRIP_RECORDING_ALLOWED",
                    0
                )
            if (checkTripRecordingAllowedHandle != 0L) {
                initializeBackgroundChannel(dispatcherHandle)
                // call callback
                DriveKitLog.i(
                    TAG,"preparo chiamata callback check trip recording, channelReady: " + backgroundChannelReady.get()
                )

                GlobalScope.launch(Dispatchers.Default) {
                    var cnt = 0
                    // aspetta 30 secondi per la background channel
                    while (cnt < 30 && (backgroundChannelReady.get() == false)) {
                        Log.d(TAG,"attendo channel ready "+cnt)
                        cnt++
                        delay(1000L)
                    }
                    if (backgroundChannelReady.get()) {
                        val metadata: HashMap<String, String>? =
                            DriveKitTripAnalysis.getTripMetaData()
                        val voucherId = AtomicReference<String?>(if (metadata != null) (metadata["contractId"]) else null)
                        DriveKitLog.i(
                            TAG,"chiamo callback check trip recording, channelReady: " + backgroundChannelReady.get() + ", voucherId = " + voucherId.get()
                        )
                        GlobalScope.launch(
                            Dispatchers.Main,
                            block = MelneBexSDKManagerTripFinishedClosure(
                                this@MelneBexSDKManager,
                                checkTripRecordingAllowedHandle,
                                voucherId
                            )
                        )

                    } else {
                        Log.d(TAG,"Background channel not ready after 30 second!")
                    }
                }
            } else {
                DriveKitLog.i(
                    TAG,"Callback function for ACTION_CHECK_TRIP_RECORDING_ALLOWED not valid!"
                )
            }
        }
    }

    /**
     * Each point goes to the native listener as positional values and to Dart as a map keyed by
     * field name.
     */
    fun tripPoint(tripPoint: TripPoint) {
        pluginListener?.tripPointReceived(
            tripPoint.getLatitude(),
            tripPoint.getLongitude(),
            tripPoint.getSpeed(),
            tripPoint.getHeading(),
            tripPoint.getElevation(),
            tripPoint.getAccuracy(),
            tripPoint.getDistance(),
            tripPoint.getDuration()
        )

        // attached to Engine, notify listener
        if (tripListenersCount > 0 && attached) {
            GlobalScope.launch(Dispatchers.Main) {
                channel?.invokeMethod(
                    "TRIP_POINT_RECEIVED",
                    mapOf(
                        "accuracy" to tripPoint.getAccuracy(),
                        "distance" to tripPoint.getDistance(),
                        "duration" to tripPoint.getDuration(),
                        "elevation" to tripPoint.getElevation(),
                        "heading" to tripPoint.getHeading(),
                        "latitude" to tripPoint.getLatitude(),
                        "longitude" to tripPoint.getLongitude(),
                        "speed" to tripPoint.getSpeed()
                    )
                )
            }
        }
    }

    /**
     * Replaces the live trip metadata directly; unlike SET_TRIP_METADATA, it neither checks for a
     * running trip nor saves defaults.
     */
    fun updateTripMetadata(metadata: HashMap<String, String>?) {
        DriveKitTripAnalysis.setTripMetaData(metadata)
        DriveKitLog.i(TAG,"(1) metadata updated to = " + metadata)
    }

    /**
     * Posts under DEFAULT_NOTIFICATION_ID, the ID also given to the SDK's TripNotification, so the
     * text switches between "starting" and "recording" in place instead of stacking.
     */
    private fun updateTripRecordingNotification(state: State) {
        DriveKitLog.i(TAG,"Update notification for state: " + state)
        val notificationManager = NotificationManagerCompat.from(context!!.applicationContext)
        val notificationIcon = R.drawable.ic_notif_dq
        val notificationTitle = context!!.getString(
            if (state == State.STARTING) R.string.trip_starting_notification_title
            else R.string.trip_recording_notification_title
        )
        val notificationText = context!!.getString(
            if (state == State.STARTING) R.string.trip_starting_notification_text
            else R.string.trip_recording_notification_text
        )
        val notification = createNotification(notificationTitle, notificationText, notificationIcon, 0, false)
        notificationManager.notify(DEFAULT_NOTIFICATION_ID, notification!!)
    }

    /**
     * Reassigned on each full initDriveKit; it is registered on the application context and never
     * unregistered here.
     */
    var locationStatusReceiver: BroadcastReceiver? = null

    /**
     * Created and registered once by initDriveKit for trip-analysed broadcasts; the manager is
     * passed to it.
     */
    private var tripReceiver: MelneBexTripReceiver? = null
}
