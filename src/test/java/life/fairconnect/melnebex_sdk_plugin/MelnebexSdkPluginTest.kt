/*
 * Robolectric tests that drive the plug-in through its Flutter method channel, sending calls the
 * way Dart would over the engine's DartMessenger and recording every call the plug-in makes back
 * to Dart, both on the main channel (toDart) and on the background channel (toBackground). setUp
 * builds a fresh manager, registers callback handle 11 so a background dispatcher can be started
 * later, and attaches the plug-in last. tearDown cancels any running trip and resets the SDK
 * through the channel. The call and idleUntil helpers pump the main looper until an answer or
 * condition arrives, or fail with the recorded traffic. Trips are simulated by running the
 * RecorderService the SDK asked Android for and feeding it one GPS fix a second via Road, while
 * assertions read back the plug-in's "DQPlugin" preferences, notifications, alarms and the
 * requests the shared BackendStub received.
 */
package life.fairconnect.melnebex_sdk_plugin

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import backendstub.AchievementRoutes
import backendstub.BackendStub
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis
import com.melnebex.drivekit.tripanalysis.Road
import com.melnebex.drivekit.tripanalysis.service.recorder.State
import com.google.gson.Gson
import com.melnebex.drivekit.core.utils.LocalBroadcast
import com.melnebex.drivekit.tripanalysis.entity.PostGeneric
import com.melnebex.drivekit.tripanalysis.entity.PostGenericResponse
import com.melnebex.drivekit.tripanalysis.entity.TripNotification
import com.melnebex.drivekit.tripanalysis.entity.TripPoint
import com.melnebex.drivekit.tripanalysis.service.recorder.CancelTrip
import com.melnebex.drivekit.tripanalysis.service.recorder.RecorderService
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartMessenger
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel
import io.flutter.view.FlutterCallbackInformation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * The plug-in as the Flutter host attaches it: method calls from the Dart side of the engine
 * stand-in, the results and the calls back to Dart checked, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MelnebexSdkPluginTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Messenger of the engine's Dart executor; calls sent on it reach the plug-in as if they came
     * from Dart.
     */
    private lateinit var dart: DartMessenger
    /**
     * Only assigned when callback 11 runs, so a test may use it only after "initializeDartService"
     * with 11.
     */
    private lateinit var background: DartMessenger
    /**
     * Each entry is "method arguments" in arrival order; JUnit makes a new instance per test, so
     * both lists start empty.
     */
    private val toDart = mutableListOf<String>()
    private val toBackground = mutableListOf<String>()
    /**
     * A getter rather than a stored value, so each read sees what the plug-in has written since.
     */
    private val prefs get() = app.getSharedPreferences("DQPlugin", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // The synchronous executor runs enqueued work on the calling thread; the test WorkManager
        // must exist before anything in the SDK or plug-in asks for WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        // Set before login so every SDK request goes to the shared BackendStub server.
        DriveKit.config.baseUrl = stub.baseUrl()
        // the device: location granted and on, battery at 80 %
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // GPS is on by default; gpsOffShowsANoticeThatGpsOnRemoves turns it off and back on
        // itself.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // 80 of 100 is 80 %, above the 30 % minimum that batteryGuardEndsTripsBelowTheMinimumLevel
        // sets.
        battery(80, 100, BatteryManager.BATTERY_STATUS_DISCHARGING)
        // A new manager per test, so listener counts, configuration flags and listeners from an
        // earlier test do not carry over.
        MelneBexSDKManager.instance = MelneBexSDKManager()
        // When the plug-in starts a background engine with handle 11, this lambda receives its
        // messenger. The handler is installed before "background_channel_initialized" is sent, so
        // no call that follows the signal is lost. Every background call is recorded and answered
        // true.
        FlutterCallbackInformation.register(11L, "dispatcher") { messenger ->
            background = messenger
            messenger.dartSetMethodCallHandler(BACKGROUND) { call, result ->
                toBackground += "${call.method} ${call.arguments}"
                result.success(true)
            }
            messenger.dartInvokeMethod(BACKGROUND, "background_channel_initialized", null, null)
        }
        val engine = FlutterEngine(app)
        dart = engine.dartExecutor.binaryMessenger
        // Records each call the plug-in makes to Dart and answers null, so the plug-in never waits
        // on Dart.
        dart.dartSetMethodCallHandler(CHANNEL) { call, result ->
            toDart += "${call.method} ${call.arguments}"
            result.success(null)
        }
        // Attached last, after both handlers exist, so anything the plug-in sends while attaching
        // is recorded.
        MelnebexSdkPlugin().onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(app, engine))
    }

    @After
    fun tearDown() {
        // Waits for the cancellation to finish, so the next test does not start with a trip still
        // recording.
        if (DriveKitTripAnalysis.isTripRunning) {
            DriveKitTripAnalysis.cancelTrip()
            idleUntil { !DriveKitTripAnalysis.isTripRunning }
        }
        // Goes through the channel like any other call, so the plug-in's own reset path runs after
        // each test.
        call("RESET_DRIVEKIT")
    }

    /**
     * The condition is checked before the first idle, so a condition that already holds returns at
     * once. Each pass drains the main looper and then sleeps 10 ms so SDK threads and server
     * replies can progress. After millis it fails, and the message lists everything sent to Dart
     * and to the background channel so far.
     */
    private fun idleUntil(millis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out; to Dart: $toDart, background: $toBackground" }
            Thread.sleep(10)
        }
    }

    /** Sends a call as Dart would and gives its answer ("notImplemented" or "error ..." for the others). */
    private fun call(method: String, arguments: Any? = null): Any? {
        // A private sentinel compared by identity, so a call whose answer is null is told apart
        // from one not yet answered.
        var answer: Any? = Unanswered
        dart.dartInvokeMethod(CHANNEL, method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = "error $errorCode" }
            override fun notImplemented() { answer = "notImplemented" }
        })
        // Waits for whichever of the three result callbacks the plug-in uses.
        idleUntil { answer !== Unanswered }
        return answer
    }

    /**
     * Sticky, so a later read of ACTION_BATTERY_CHANGED with no receiver returns this intent. The
     * level is level / scale, e.g. 59 of 200 is 29.5 %.
     */
    @Suppress("DEPRECATION")
    private fun battery(level: Int, scale: Int, status: Int) = app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale).putExtra(BatteryManager.EXTRA_STATUS, status))

    /** Android's part: runs the service that the SDK asked for. */
    private fun runStartedService() {
        // Robolectric records started services but does not run them, so this creates the service
        // and delivers the intent (flags 0, start id 1). It must follow a call that started the
        // service, such as START_TRIP.
        val intent = shadowOf(app).nextStartedService
        Robolectric.buildService(RecorderService::class.java, intent).create().startCommand(0, 1)
    }

    /**
     * Built once per test instance, so each test feeds fixes through the same Road.
     */
    private val road = Road(app)

    /** One GPS fix a second at [speedKmh], heading north. */
    private fun drive(seconds: Int, speedKmh: Double) = road.drive(seconds, speedKmh)

    private fun logIn() {
        // The API key comes before the username, and the username is the call that enables the SDK
        // and logs in.
        assertEquals(true, call("SET_APIKEY", "api-key"))
        assertEquals(true, call("SET_USERNAME", "driver-1"))
        // Login is asynchronous against the server, so tests wait for the connection before using
        // the SDK.
        idleUntil { DriveKit.isUserConnected() }
    }

    @Test
    fun platformVersionListenerCountsAndUnknownMethods() {
        assertEquals("Android " + android.os.Build.VERSION.RELEASE, call("getPlatformVersion"))
        assertEquals(true, call("UPDATE_TRIP_LISTENERS_COUNT", 2))
        assertEquals(true, call("UPDATE_STATE_LISTENERS_COUNT", 1))
        // The count sent over the channel is stored on the manager as it arrived.
        assertEquals(2, MelneBexSDKManager.instance.tripListenersCount)
        assertEquals("notImplemented", call("NO_SUCH_METHOD"))
        // no Play services on this device: the settings check fails without a resolution
        assertEquals(false, call("REQUEST_ENABLE_LOCATION"))
        // The device set here is read back unchanged by the next call.
        assertEquals(true, call("SET_CONNECTED_DEVICE", "dev-7"))
        assertEquals("dev-7", call("GET_CONNECTED_DEVICE"))
    }

    @Test
    fun usernameEnablesTheSdkAndLogsInAtTheServer() {
        // not enabled yet: the SDK is not ready, so the state calls answer their defaults
        assertEquals("", call("GET_SDK_STATE"))
        assertEquals(false, call("TRIP_IN_PROGRESS"))
        assertEquals(false, call("END_TRIP"))
        logIn()
        assertTrue(prefs.getBoolean("drivekit_enabled", false))
        // Takes the last login POST, because the server is shared and keeps requests from earlier
        // tests.
        val login = stub.received.last { it.method == "POST" && it.path.endsWith("/auth/login") }
        // The Authorization header must be Base64 of "apiKey:username", here "api-key:driver-1".
        assertEquals("api-key:driver-1", String(android.util.Base64.decode(login.header("Authorization"), 0)))
        assertEquals("INACTIVE", call("GET_SDK_STATE"))
        // No trip has started, so there is no start date.
        assertNull(call("GET_TRIP_STARTDATE"))
    }

    @Test
    fun configVehicleAndMetadataAreKeptAndApplied() {
        logIn()
        // The config map is persisted; DQSdkPluginConfig.load reads it back from storage, not from
        // memory.
        assertEquals(true, call("SET_CONFIG", hashMapOf("apiKey" to "k2", "useAutoStart" to false, "autoStopTimeout" to 120,
            "collectBluetoothDevices" to false, "defaultMinBatteryLevel" to 10)))
        val config = DQSdkPluginConfig.load(app)
        assertEquals(false, config.driveKitUseAutoStart)
        assertEquals(120, config.driveKitAutoStopTimeout)
        assertEquals(true, call("SET_VEHICLE_DATA", hashMapOf("carTypeIndex" to 1, "carEngineIndex" to 2, "carPower" to 90.0,
            "carMass" to 1200.0, "carGearboxIndex" to 1, "carConsumption" to 4.5)))
        // Vehicle data is kept as one string in the prefs, which must at least name carPower.
        assertTrue(prefs.getString("vehicle_data", "")!!.contains("carPower"))
        assertEquals(true, call("SET_TRIP_METADATA", hashMapOf("contractId" to "C-1")))
        assertEquals("C-1", DriveKitTripAnalysis.getTripMetaData()!!["contractId"])
    }

    @Test
    fun badgesComeFromTheServerAsMaps() {
        logIn()
        // The badge routes only answer for the driver set here, so it must match the logged-in
        // username.
        AchievementRoutes.of(stub).driver = "driver-1"
        // Three thresholds give three levels, indexed 0, 1 and 2, each showing progress 25.0.
        AchievementRoutes.of(stub).putBadge("badge_safety_theme", 25.0, 10, 20, 30)
        val badges = (call("GET_BADGES") as List<*>).map { it as Map<*, *> }
        val badge = badges.single { it["theme"] == "badge_safety_theme" }
        // The plug-in turns the server's themeKey into "theme" and also gives a "category" for it.
        assertEquals("SAFETY", badge["category"])
        val levels = (badge["characteristics"] as List<*>).map { it as Map<*, *> }
        assertEquals(listOf(10, 20, 30), levels.map { (it["threshold"] as Number).toInt() })
        assertEquals(listOf(0, 1, 2), levels.map { it["level"] })
        assertEquals(25.0, (levels[0]["progressValue"] as Number).toDouble(), 0.0)
    }

    @Test
    fun pauseSetsTheAlarmThatResumesAutostart() {
        logIn()
        // Taken before the call so the trigger time can be bounded: 90 minutes is 90 × 60,000 =
        // 5,400,000 ms, added to both ends.
        val before = System.currentTimeMillis()
        assertEquals(true, call("PAUSE_TRIP_DETECTION", 90))
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertTrue(alarm.triggerAtTime in before + 90 * 60_000L..System.currentTimeMillis() + 90 * 60_000L)
        // The pause also marks recording as suspended, which RESUME_TRIP_DETECTION clears below.
        assertTrue(MelneBexSDKManager.instance.isRecordingSuspended(app))
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals("RESUME_TRIP_DETECTION", intent.action)
        // the alarm reaches the manifest's receiver
        DriveKitTripAnalysis.activateAutoStart(false)
        app.sendBroadcast(intent)
        idleUntil { DriveKitTripAnalysis.config.autostart }
        // a pause that Dart ends in the same process turns auto start back on too
        assertEquals(true, call("PAUSE_TRIP_DETECTION", 90))
        assertFalse(DriveKitTripAnalysis.config.autostart)
        assertEquals(true, call("RESUME_TRIP_DETECTION"))
        assertTrue(DriveKitTripAnalysis.config.autostart)
        assertFalse(MelneBexSDKManager.instance.isRecordingSuspended(app))
    }

    @Test
    fun disableResetAndEnableGateTheSdk() {
        logIn()
        assertEquals(true, call("SET_TRIP_METADATA", hashMapOf("contractId" to "C-1")))
        assertEquals(true, call("DISABLE_TRIP_DETECTION"))
        assertFalse(prefs.getBoolean("drivekit_enabled", true))
        // Disabling also removes the stored default metadata set just before.
        assertNull(prefs.getString("default_metadata", null))
        // While disabled, GET_SDK_STATE answers "" and GET_BADGES answers null, as before login.
        assertEquals("", call("GET_SDK_STATE"))
        assertNull(call("GET_BADGES"))
        // Enabling takes the username as its argument and configures the SDK again.
        assertEquals(true, call("ENABLE_TRIP_DETECTION", "driver-1"))
        assertTrue(MelneBexSDKManager.instance.sdkConfigured)
        assertEquals("INACTIVE", call("GET_SDK_STATE"))
        assertEquals(true, call("RESET_DRIVEKIT"))
        // The reset sets the first-launch flag and leaves DriveKit unconfigured.
        assertTrue(prefs.getBoolean("fc_app_firstLaunch", false))
        assertFalse(DriveKit.isConfigured())
    }

    @Test
    fun uncaughtErrorsStillReachTheHostHandlerAfterTheSdkIsEnabledAgain() {
        // The default handler is global to the JVM, so it is saved here and restored in finally.
        val saved = Thread.getDefaultUncaughtExceptionHandler()
        val host = mutableListOf<String?>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> host += e.message }
        try {
            logIn()
            assertEquals(true, call("DISABLE_TRIP_DETECTION"))
            assertEquals(true, call("ENABLE_TRIP_DETECTION", "driver-1"))
            // The handler in place after a disable and a re-enable; both exceptions must still
            // reach the host handler set above, once each and in order.
            val handler = Thread.getDefaultUncaughtExceptionHandler()!!
            handler.uncaughtException(Thread.currentThread(), IllegalStateException("other"))
            // one that the SDK takes for bad stored data: its prefs are wiped, and the host still sees it
            handler.uncaughtException(Thread.currentThread(), IllegalArgumentException("bad data"))
            assertEquals(listOf("other", "bad data"), host)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(saved)
        }
    }

    @Test
    fun gpsOffShowsANoticeThatGpsOnRemoves() {
        logIn()
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Turning GPS off and announcing it must post notification 2002.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        idleUntil { notifications.getNotification(2002) != null }
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // A MODE_CHANGED broadcast, not only PROVIDERS_CHANGED, must also be handled, here by
        // removing the notice.
        app.sendBroadcast(Intent(LocationManager.MODE_CHANGED_ACTION))
        idleUntil { notifications.getNotification(2002) == null }
    }

    @Test
    fun bluetoothDevicesOfATripGoIntoItsMetadata() {
        logIn()
        // Without BLUETOOTH_CONNECT the connected devices could not be read.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        val headset = Shadow.newInstanceOf(BluetoothHeadset::class.java)
        // Devices are found through the headset profile proxy, so the device is added to that
        // proxy.
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset)
        val car = adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF")
        // The ';' in the name is the field separator of the metadata entry, and the expected entry
        // shows it as a space ("My Car").
        shadowOf(car).setName("My;Car")
        shadowOf(car).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass::class.java,
            ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, 0x0408)))
        shadowOf(headset).addConnectedDevice(car)
        // The listener is called directly with RUNNING, without recording a trip, to start the
        // Bluetooth watch.
        MelneBexSDKManager.instance.defaultTripListener!!.sdkStateChanged(State.RUNNING)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val connected = DriveKitTripAnalysis.getTripMetaData()!!["bluetoothDevices"]!!
        // An entry is a number (presumably a timestamp), "C" for connected, the address without
        // colons, the name and the device class.
        assertTrue(connected, connected.matches(Regex("\\d+;C;AABBCCDDEEFF;My Car;1032")))
        shadowOf(headset).removeDevice(car)
        // After the device leaves and 10 more seconds pass, a second entry with "D" for
        // disconnected follows the first, separated by a comma.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val both = DriveKitTripAnalysis.getTripMetaData()!!["bluetoothDevices"]!!.split(",")
        assertEquals(listOf(connected, "D;AABBCCDDEEFF;My Car;1032"), listOf(both[0], both[1].substringAfter(";")))
        // INACTIVE stops the watch again so it does not run past the test.
        MelneBexSDKManager.instance.defaultTripListener!!.sdkStateChanged(State.INACTIVE)
    }

    @Test
    fun batteryGuardEndsTripsBelowTheMinimumLevel() {
        logIn()
        // With no minimum set, the getter answers null.
        assertNull(call("GET_MIN_BATTERY_LEVEL_FOR_RECORDING"))
        assertEquals(true, call("SET_MIN_BATTERY_LEVEL_FOR_RECORDING", 30))
        assertEquals(30, call("GET_MIN_BATTERY_LEVEL_FOR_RECORDING"))
        // 29.5 % rounds to 30: the trip goes on, until the level drops during the trip
        battery(59, 200, BatteryManager.BATTERY_STATUS_DISCHARGING)
        assertEquals(true, call("START_TRIP"))
        runStartedService()
        drive(30, 50.0)
        assertEquals("RUNNING", call("GET_SDK_STATE"))
        // 25 % is below 30; the next fixes during the trip make the guard stop the trip.
        battery(25, 100, BatteryManager.BATTERY_STATUS_DISCHARGING)
        drive(31, 50.0)
        assertEquals("STOPPING", call("GET_SDK_STATE"))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The guard's notification 3000 names the minimum it applied.
        assertEquals("Trip recording was canceled: the battery level is below 30%.",
            notifications.getNotification(3000).extras.getString("android.text"))
        // Advances the main looper a minute so the stopping trip can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        idleUntil { !DriveKitTripAnalysis.isTripRunning }
        // 29 % at the start: the trip is cancelled at once
        battery(29, 100, BatteryManager.BATTERY_STATUS_DISCHARGING)
        assertEquals(true, call("START_TRIP"))
        runStartedService()
        // the recorder's stop thread ends the trip; fixes after it start none
        idleUntil { !DriveKitTripAnalysis.isTripRunning }
        drive(3, 50.0)
        assertFalse(DriveKitTripAnalysis.isTripRunning)
    }

    @Test
    fun startedTripSendsItsEventsToDartAndEndTripEndsIt() {
        logIn()
        // Both counts are set to 1 so trip and state events are forwarded to Dart.
        assertEquals(true, call("UPDATE_TRIP_LISTENERS_COUNT", 1))
        assertEquals(true, call("UPDATE_STATE_LISTENERS_COUNT", 1))
        // Metadata given with START_TRIP ends up in the SDK's trip metadata, checked below.
        assertEquals(true, call("START_TRIP", hashMapOf("contractId" to "C-5")))
        runStartedService()
        drive(20, 50.0)
        assertEquals(true, call("TRIP_IN_PROGRESS"))
        assertEquals("RUNNING", call("GET_SDK_STATE"))
        // The start date the plug-in reports is the timestamp the manager kept.
        assertEquals(MelneBexSDKManager.instance.tripStartTimestamp, call("GET_TRIP_STARTDATE"))
        assertEquals("C-5", DriveKitTripAnalysis.getTripMetaData()!!["contractId"])
        assertEquals(true, call("END_TRIP"))
        // Zero-speed fixes and a minute of looper time let the ended trip go through stopping and
        // sending.
        drive(5, 0.0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        idleUntil { !DriveKitTripAnalysis.isTripRunning }
        idleUntil { "SDK_STATE_CHANGED INACTIVE" in toDart }
        assertEquals(listOf("SDK_STATE_CHANGED STARTING", "TRIP_STARTED MANUAL", "SDK_STATE_CHANGED RUNNING",
            "SDK_STATE_CHANGED STOPPING", "SDK_STATE_CHANGED SENDING", "SDK_STATE_CHANGED INACTIVE"),
            toDart.filter { it.startsWith("SDK_STATE") || it.startsWith("TRIP_STARTED") })
        // 20 fixes, then 5 more, at one a second give 25 points, each sent to Dart.
        assertEquals(25, toDart.count { it.startsWith("TRIP_POINT_RECEIVED") })
        // The processed trip is the last message, carrying the trip's metadata and the server's
        // scoring with its itinId.
        idleUntil { toDart.last().startsWith("TRIP_PROCESSED") }
        assertTrue(toDart.last().contains("\"metaData\":{\"contractId\":\"C-5\"}"))
        assertTrue(toDart.last().contains("tripScorings={\"status\":true,\"itinId\":\"itin-"))
        assertEquals(true, call("START_TRIP"))
        runStartedService()
        drive(5, 50.0)
        assertEquals(true, call("CANCEL_TRIP"))
        // A cancel while recording reaches Dart as TRIP_CANCELED with the reason USER.
        idleUntil { "TRIP_CANCELED USER" in toDart }
    }

    @Test
    fun tripPointsReachTheHostListenerInItsArgumentOrder() {
        logIn()
        assertEquals(true, call("UPDATE_TRIP_LISTENERS_COUNT", 1))
        val points = mutableListOf<List<Double>>()
        // A host listener set on the manager receives the same points the plug-in sends to Dart.
        MelneBexSDKManager.instance.setMelneBexPluginListener(object : MelneBexPluginListener {
            override fun beaconDetected() {}
            override fun tripStarted(startMethod: String) {}
            override fun tripEnded() {}
            override fun tripCanceled(reason: String) {}
            override fun tripProcessed(details: JSONObject, scores: JSONObject) {}
            override fun tripPointReceived(lan: Double, lon: Double, speed: Double, heading: Double, altitude: Double,
                                           accuracy: Double, traveledDistance: Double, elapsedTime: Double) {
                points += listOf(lan, lon, speed, heading, altitude, accuracy, traveledDistance, elapsedTime)
            }
            override fun potentialTripStarted(startMode: String) {}
            override fun sdkStateChanged(newState: String) {}
            override fun getTripNotification(): TripNotification? = null
        })
        // a point as the SDK gives it to the listener the plug-in registered:
        // latitude, longitude, speed, accuracy, elevation, distance, heading, duration
        MelneBexSDKManager.instance.defaultTripListener!!.tripPoint(TripPoint(45.0, 7.0, 12.0, 5.0, 250.0, 100.0, 90.0, 30.0))
        idleUntil { toDart.isNotEmpty() }
        // Dart receives the point as a map; the expected string lists its keys in alphabetical
        // order.
        assertEquals("TRIP_POINT_RECEIVED {accuracy=5.0, distance=100.0, duration=30.0, elevation=250.0, heading=90.0, " +
            "latitude=45.0, longitude=7.0, speed=12.0}", toDart.single())
        // The listener takes its arguments in another order: heading is fourth and accuracy sixth,
        // unlike the TripPoint constructor.
        assertEquals(listOf(45.0, 7.0, 12.0, 90.0, 250.0, 5.0, 100.0, 30.0), points.single())
    }

    /**
     * Sends the SDK's analysed-trip broadcast with an empty request and a response with status
     * true and the given itinId.
     */
    private fun analysedTrip(itinId: String) = LocalBroadcast.sendBroadcast(Intent("com.melnebex.sdk.TRIP_ANALYSED")
        .putExtra("postRequestDataExtra", Gson().fromJson("{}", PostGeneric::class.java))
        .putExtra("postRequestResponseExtra", Gson().fromJson("{\"status\":true,\"itinId\":\"$itinId\"}", PostGenericResponse::class.java)))

    @Test
    fun analysedTripsGoToDartOrToTheCacheThatClearsOnRequest() {
        logIn()
        assertEquals(true, call("UPDATE_TRIP_LISTENERS_COUNT", 1))
        analysedTrip("T1")
        idleUntil { toDart.isNotEmpty() }
        assertTrue(toDart.single(), toDart.single().contains("\"itinId\":\"T1\""))
        // A trip delivered while a listener is counted is not cached.
        assertNull(call("GET_CACHED_TRIPS"))
        // nobody listens on the Dart side: the trips are kept
        assertEquals(true, call("UPDATE_TRIP_LISTENERS_COUNT", 0))
        analysedTrip("T2")
        analysedTrip("T3")
        idleUntil { toDart.size == 3 }
        // false reads the cache without clearing it; "trip_ids" joins the cached ids with commas,
        // in arrival order.
        val cached = call("GET_CACHED_TRIPS", false) as Map<*, *>
        assertEquals("T2,T3", cached["trip_ids"])
        assertTrue((cached["T3"] as Map<*, *>)["tripScorings"].toString().contains("T3"))
        // true returns the same cache and then clears it, so the next read answers null.
        assertEquals(cached, call("GET_CACHED_TRIPS", true))
        assertNull(call("GET_CACHED_TRIPS"))
    }

    @Test
    fun tripCallbacksReachTheBackgroundDispatcherWhichCanStopRecording() {
        logIn()
        // Starts the background dispatcher from handle 11, which sets the background messenger.
        assertEquals(true, call("initializeDartService", 11L))
        // Each argument pair is an action name and the callback handle to send with it.
        assertEquals(true, call("setupCallbackFunctionForAction", arrayListOf("check_trip_recording_allowed", 12L)))
        assertEquals(true, call("setupCallbackFunctionForAction", arrayListOf("notify_nogpsdata_trip", 14L)))
        assertEquals(true, call("SET_TRIP_METADATA", hashMapOf("contractId" to "C-9")))
        // STARTING asks the dispatcher whether recording is allowed, passing the handle and the
        // contractId as voucherId.
        MelneBexSDKManager.instance.defaultTripListener!!.sdkStateChanged(State.STARTING)
        idleUntil { toBackground.isNotEmpty() }
        assertEquals("ACTION_CHECK_TRIP_RECORDING_ALLOWED [12, {voucherId=C-9}]", toBackground[0])
        // the SDK's broadcast for a trip cancelled without GPS data
        LocalBroadcast.sendBroadcast(Intent("com.melnebex.sdk.TRIP_ANALYSED").putExtra("tripStatusExtra", CancelTrip.NO_GPS_DATA))
        idleUntil { toBackground.size == 2 }
        assertTrue(toBackground[1], toBackground[1].startsWith("ACTION_NOTIFY_NOGPSDATA_TRIP [14, {deviceId=0, startDate="))
        assertTrue(toBackground[1], toBackground[1].endsWith("metadata={contractId=C-9}}]"))
        var answer: Any? = null
        background.dartInvokeMethod(BACKGROUND, "disable_trip_recording", null, object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        })
        // Checked without idling, so the answer must arrive during dartInvokeMethod itself.
        assertEquals(true, answer)
        // The dispatcher's disable call turns the SDK off, as DISABLE_TRIP_DETECTION does.
        assertFalse(prefs.getBoolean("drivekit_enabled", true))
    }

    @Test
    fun notificationsBlockStateInAFreshProcessReachesTheDispatcher() {
        assertEquals(true, call("initializeDartService", 11L))
        assertEquals(true, call("setupCallbackFunctionForAction", arrayListOf("check_notifications_state", 13L)))
        // a process started by the broadcast: the manager has no context yet
        MelneBexSDKManager.instance = MelneBexSDKManager()
        app.sendBroadcast(Intent("android.app.action.APP_BLOCK_STATE_CHANGED"))
        idleUntil { toBackground.isNotEmpty() }
        // The notification state is sent with handle 13 as notificationsActive.
        assertEquals("ACTION_CHECK_NOTIFICATIONS_STATE [13, {notificationsActive=true}]", toBackground.single())
    }

    private object Unanswered

    companion object {
        /**
         * Must equal the plug-in's channel name, or call() gets no answer and times out.
         */
        const val CHANNEL = "melnebex_sdk_plugin"
        /** TripUrls keeps the address it first read, so the tests share the sandbox's stand-in. */
        val stub: BackendStub get() = BackendStub.shared()
        /**
         * The channel name the dispatcher and the plug-in both use on the background messenger.
         */
        const val BACKGROUND = "melnebex_sdk_plugin_background_channel"
    }
}
