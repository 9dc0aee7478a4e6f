/*
 * Records trips end to end: DriveKitTripAnalysis asks for RecorderService, and runStartedService
 * builds that service with Robolectric. Road then feeds one location a second through the
 * LocationManager shadow, while the main looper carries time forward. The TripListener writes
 * starts, finishes, cancels and state changes into events and states, which the tests compare
 * whole. Server calls go to the shared BackendStub and are read back with requests. After each
 * test, endTrip restores the settings, cancels any trip still running, and waits until its cancel
 * request has been answered.
 */
package com.melnebex.drivekit.tripanalysis

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.PowerManager
import androidx.car.app.connection.CarConnection
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.location.Geofence
import com.melnebex.beaconutils.BeaconData
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils
import com.melnebex.drivekit.tripanalysis.bluetooth.BluetoothData
import com.melnebex.drivekit.tripanalysis.entity.ConnectedCarType
import com.melnebex.drivekit.tripanalysis.receiver.BluetoothReceiver2
import com.melnebex.drivekit.tripanalysis.receiver.CancelReceiver
import com.melnebex.drivekit.tripanalysis.receiver.GeofenceReceiver
import com.melnebex.drivekit.tripanalysis.service.autostart.ActivityRecognitionSamplingReceiver
import com.melnebex.drivekit.tripanalysis.service.autostart.ActivityRecognitionTransitionReceiver
import com.melnebex.drivekit.tripanalysis.service.autostart.CarConnectionHandler
import android.location.GnssStatus
import android.media.AudioManager
import com.google.gson.JsonParser
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import backendstub.BackendStub
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.networking.NetworkingTaskManager
import com.melnebex.drivekit.dbtripaccess.DbTripAccess
import com.melnebex.drivekit.tripanalysis.entity.PostGeneric
import com.melnebex.drivekit.tripanalysis.entity.PostGenericResponse
import com.melnebex.drivekit.tripanalysis.entity.TripNotification
import com.melnebex.drivekit.tripanalysis.service.recorder.CancelTrip
import com.melnebex.drivekit.tripanalysis.service.recorder.RecorderService
import com.melnebex.drivekit.tripanalysis.service.recorder.StartMode
import com.melnebex.drivekit.tripanalysis.service.recorder.State
import com.melnebex.drivekit.tripanalysis.service.recorder.TripData
import com.melnebex.drivekit.tripanalysis.service.recorder.TripRecorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Trip recording through DriveKitTripAnalysis, the recorder service and the states, with locations
 * from the LocationManager shadow, time from the main looper and the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TripRecordingTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    /**
     * States from sdkStateChanged, which may come from the stop thread, so they are written and
     * read under a lock.
     */
    private val states = mutableListOf<State>()
    private val road = Road(app)
    /**
     * Server itinerary id of the last finished trip, used to read that trip back from the
     * database.
     */
    private var itinId: String? = null
    /**
     * Local id of the trip the service was started for; endTrip uses it to find the cancel
     * request.
     */
    private var tripId = ""

    private val listener = object : TripListener {
        override fun tripStarted(startMode: StartMode) { events += "started $startMode" }
        override fun tripFinished(resume: PostGeneric, response: PostGenericResponse) { events += "finished"; itinId = response.itinId }
        override fun tripCancelled(reason: CancelTrip) { events += "cancelled $reason" }
        override fun tripSavedForRepost() { events += "savedForRepost" }
        override fun sdkStateChanged(state: State) { synchronized(states) { states += state } }
        override fun potentialTripStart(startMode: StartMode) { events += "potential $startMode" }
    }

    @Before
    fun setUp() {
        var connected = false
        // The callback only flips the flag. A user is set only when none is connected yet, so
        // later tests reuse the first connection.
        prepareRecordingDevice(app, stub) { connected = true }
        // Notification id 7 and noGpsIconId are checked in the lost GPS test, where the small icon
        // switches between the two drawables.
        DriveKitTripAnalysis.initialize(TripNotification("Trip", "Recording", android.R.drawable.ic_menu_mylocation).apply {
            notificationId = 7
            noGpsIconId = android.R.drawable.ic_menu_close_clear_cancel
        }, listener)
        if (!DriveKit.isUserConnected()) {
            DriveKit.setApiKey("api-key")
            DriveKit.setUserId("driver-1")
            idleUntil { connected }
        }
    }

    companion object {
        /** TripUrls keeps the address it first read, so the tests of the sandbox share one stand-in. */
        val stub: BackendStub by lazy { BackendStub.shared() }
    }

    /**
     * Checks the condition before idling, so a condition already met returns without draining the
     * looper.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out; events=$events, states=$states, requests=${stub.received.map { it.method + " " + it.path }}" }
            Thread.sleep(10)
        }
    }

    /** Android's part: runs the service that the SDK asked for. */
    private fun runStartedService() {
        // nextStartedService takes the oldest pending start intent off the shadow's queue, so each
        // call sees the next one.
        val intent = shadowOf(app).nextStartedService
        assertEquals(RecorderService::class.java.name, intent.component!!.className)
        // Creating the service and calling onStartCommand starts recording; TripRecorder.tripId is
        // read only after that.
        Robolectric.buildService(RecorderService::class.java, intent).create().startCommand(0, 1)
        tripId = TripRecorder.tripId
    }

    /** One fix a second at [speedKmh], heading north. */
    private fun drive(seconds: Int, speedKmh: Double) = road.drive(seconds, speedKmh)

    /** Fixes until the trip is cancelled, [seconds] at most: none reaches the recorder while its stop thread ends the trip. */
    private fun driveUntilCancelled(seconds: Int) = repeat(seconds) { if (events.none { it.startsWith("cancelled") }) drive(1, 50.0) }

    @Test
    fun manualTripIsRecordedSentAndSaved() {
        // With position sharing on, the trip also posts to /shareposAuth.
        DriveKitTripAnalysis.enableSharePosition(true)
        DriveKitTripAnalysis.startTrip()
        runStartedService()
        drive(10, 50.0)
        // The in-call audio mode is held for ten locations, which gives one phone call of 10 s.
        val audio = TripRecorder.phoneCallMonitor.audioManager
        audio.mode = AudioManager.MODE_IN_CALL
        drive(10, 50.0)
        audio.mode = AudioManager.MODE_NORMAL
        drive(10, 50.0)
        // Five locations at 0 km/h follow the stop. Then 60 s of looper time let the stop thread
        // send the trip.
        DriveKitTripAnalysis.stopTrip()
        drive(5, 0.0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        // the stop thread sets INACTIVE, then tells the listeners
        idleUntil { State.INACTIVE in statesSeen() }
        // A manual trip passes through each state once, in this order.
        assertEquals(listOf(State.STARTING, State.RUNNING, State.STOPPING, State.SENDING, State.INACTIVE), statesSeen())
        assertEquals(listOf("started MANUAL", "finished"), events)
        // Trips from other tests can still be in the stub's list, so the post is picked out by its
        // trip id.
        val post = JsonParser.parseString(requests("POST", "/v2/trip").single { it.body.contains(tripId) }.body).asJsonObject
        val call = post.getAsJsonArray("phoneCalls").single().asJsonObject
        val shared = { requests("POST", "/shareposAuth").flatMap { JsonParser.parseString(it.body).asJsonArray }
            .map { it.asJsonObject }.filter { it.get("localTripId").asString == tripId }.map { it.get("tripStatus").asString } }
        // the requests go out side by side, so the end may arrive before positions sent ahead of it
        idleUntil { "FINISHED" in shared() }
        // The first shared status of the trip is START, even if FINISHED was received first.
        assertEquals("START", shared().first())
        // each fix is shared once
        assertTrue(requests("POST", "/shareposAuth").all { request -> JsonParser.parseString(request.body).asJsonArray.map { it.asJsonObject }
            .filter { it.get("localTripId").asString == tripId }.map { it.get("tripStatus").asString + it.get("duration") }.let { it.size == it.toSet().size } })
        // End minus start of the call is 10 s.
        assertEquals(10.0, call.get("end").asDouble - call.get("start").asDouble, 0.01)
        val saved = DbTripAccess.findTrip(itinId!!).executeOne()!!
        // 35 locations at one a second span 34 s from first to last.
        assertEquals(34, (saved.endDate.time - saved.startDate!!.time) / 1000)
    }

    @After
    fun endTrip() {
        // Restores each setting the tests in this class change before any running trip is
        // cancelled.
        DriveKitTripAnalysis.setBeaconRequired(false)
        DriveKitTripAnalysis.setBluetoothDeviceRequired(false)
        DriveKitTripAnalysis.enableSharePosition(false)
        DriveKitTripAnalysis.setBeacons(emptyList())
        DriveKitTripAnalysis.setBluetoothDevices(emptyList())
        if (DriveKitTripAnalysis.isTripRunning) DriveKitTripAnalysis.cancelTrip()
        // The networking queue sends one request at a time: the cancel's answer must arrive before the test ends.
        idleUntil { !DriveKitTripAnalysis.isTripRunning && !NetworkingTaskManager.isRequestListenerRegistered(TripUrls.getCancelTripKey(tripId)) }
    }

    private fun statesSeen() = synchronized(states) { states.toList() }

    @Test
    fun stopTimeOutEndsATripThatNoLongerMoves() {
        // With a 120 s timeout, 115 s at rest keeps the trip RUNNING, and 125 s moves it to
        // STOPPING.
        DriveKitTripAnalysis.setStopTimeOut(120)
        DriveKitTripAnalysis.startTrip()
        runStartedService()
        drive(30, 50.0)
        drive(115, 0.0)
        assertEquals(State.RUNNING, DriveKitTripAnalysis.recorderState)
        drive(10, 0.0)
        assertEquals(State.STOPPING, DriveKitTripAnalysis.recorderState)
        // Looper time lets the stop thread send the trip and reach INACTIVE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        idleUntil { State.INACTIVE in statesSeen() }
        assertEquals(listOf(State.STARTING, State.RUNNING, State.STOPPING, State.SENDING, State.INACTIVE), statesSeen())
    }

    @Test
    fun theCancelReceiverCancelsARunningTripAndEndsTheService() {
        DriveKitTripAnalysis.startTrip()
        runStartedService()
        drive(10, 50.0)
        // An explicit intent to CancelReceiver cancels with reason USER. The trip goes straight
        // from RUNNING to INACTIVE, with no STOPPING or SENDING.
        app.sendBroadcast(Intent(app, CancelReceiver::class.java))
        idleUntil { State.INACTIVE in statesSeen() && requests("PUT", "/v2/drivekit/driver/trips/$tripId/cancel").isNotEmpty() }
        assertEquals(listOf(State.STARTING, State.RUNNING, State.INACTIVE), statesSeen())
        assertEquals(listOf("started MANUAL", "cancelled USER"), events)
        assertTrue(requests("PUT", "/v2/drivekit/driver/trips/$tripId/cancel").single().body.contains("USER"))
    }

    @Test
    fun aFixAboveTheMaxSpeedCancelsTheTrip() {
        // 140 km/h stays under the 150 limit; the first location at 160 ends the trip with
        // HIGHSPEED.
        DriveKitTripAnalysis.autoCancelTripMaxSpeed = 150.0
        DriveKitTripAnalysis.startTrip()
        runStartedService()
        drive(5, 140.0)
        assertEquals(State.RUNNING, DriveKitTripAnalysis.recorderState)
        drive(1, 160.0)
        idleUntil { !DriveKitTripAnalysis.isTripRunning }
        assertEquals(listOf("started MANUAL", "cancelled HIGHSPEED"), events)
    }

    @Test
    fun lostGpsStopsTheTripUntilAFixComesBack() {
        DriveKitTripAnalysis.startTrip()
        runStartedService()
        drive(10, 50.0)
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        // 5 s after the last location, an empty GNSS status leaves the trip RUNNING. At 11 s, a
        // second empty status moves it to STOPPING.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        locationManager.simulateGnssStatus(GnssStatus.Builder().build())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(State.RUNNING, DriveKitTripAnalysis.recorderState)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        locationManager.simulateGnssStatus(GnssStatus.Builder().build())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(State.STOPPING, DriveKitTripAnalysis.recorderState)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // While stopped for lost GPS, the notification shows noGpsIconId; the next location brings
        // back the trip icon.
        assertEquals(android.R.drawable.ic_menu_close_clear_cancel, notifications.getNotification(7).smallIcon.resId)
        drive(1, 50.0)
        assertEquals(android.R.drawable.ic_menu_mylocation, notifications.getNotification(7).smallIcon.resId)
        // 235 more locations keep the trip RUNNING, so the states list shows RUNNING again after
        // STOPPING.
        drive(235, 50.0)
        assertEquals(State.RUNNING, DriveKitTripAnalysis.recorderState)
        assertEquals(listOf(State.STARTING, State.RUNNING, State.STOPPING, State.RUNNING), statesSeen())
    }

    /**
     * Filters the stub's requests by method and path end, under the list's lock.
     */
    private fun requests(method: String, pathEnd: String) =
        synchronized(stub.received) { stub.received.filter { it.method == method && it.path.endsWith(pathEnd) } }

    /**
     * Checks that a start of RecorderService is pending and that TripRecorder kept the mode. The
     * intent is consumed, so the next check sees the next start.
     */
    private fun assertTripRequestedBy(mode: StartMode) {
        assertEquals(RecorderService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
        assertEquals(mode, TripRecorder.startMode)
    }

    @Test
    fun eachAutoStartSourceStartsATrip() {
        // Auto start and potential-start reporting are turned on. The stored cancel flag is
        // cleared and the stored working hours removed before any source fires.
        DriveKitTripAnalysis.activateAutoStart(true)
        DriveKitTripAnalysis.monitorPotentialTripStart = true
        DriveKitSharedPreferencesUtils.setBoolean("drivekit-cancel", false)
        DriveKitSharedPreferencesUtils.remove(listOf("drivekit-working-hours"))
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)

        // An ON_BICYCLE activity sample at confidence 90 starts a trip in BICYCLE_ACTIVITY mode.
        val sample = Intent()
        SafeParcelableSerializer.serializeToIntentExtra(
            ActivityRecognitionResult(DetectedActivity(DetectedActivity.ON_BICYCLE, 90), 1_000L, 1_000L), sample,
            "com.google.android.location.internal.EXTRA_ACTIVITY_RESULT")
        ActivityRecognitionSamplingReceiver().onReceive(app, sample)
        assertTripRequestedBy(StartMode.BICYCLE_ACTIVITY)

        // An IN_VEHICLE enter transition starts a trip in GPS mode.
        val transition = Intent()
        SafeParcelableSerializer.serializeToIntentExtra(
            ActivityTransitionResult(listOf(ActivityTransitionEvent(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER, 0L))),
            transition, "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")
        ActivityRecognitionTransitionReceiver().onReceive(app, transition)
        assertTripRequestedBy(StartMode.GPS)

        // Leaving the geofence with request id drivekit-geofence starts a trip in GEOZONE mode.
        val zone = Geofence.Builder().setRequestId("drivekit-geofence").setCircularRegion(48.85, 2.35, 120f)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT).setExpirationDuration(Geofence.NEVER_EXPIRE).build()
        GeofenceReceiver().onReceive(app, Intent()
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_EXIT)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(SafeParcelableSerializer.serializeToBytes(zone as SafeParcelable))))
        assertTripRequestedBy(StartMode.GEOZONE)

        // An ACL connection of the configured device address starts a trip in BLUETOOTH mode.
        DriveKitTripAnalysis.setBluetoothDevices(listOf(BluetoothData("00:11:22:33:44:55", "Car")))
        val device = app.getSystemService(BluetoothManager::class.java)!!.adapter.getRemoteDevice("00:11:22:33:44:55")
        BluetoothReceiver2().onReceive(app, Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        assertTripRequestedBy(StartMode.BLUETOOTH)

        val frame = byteArrayOf(0x1a, 0xff.toByte(), 0x4c, 0x00, 0x02, 0x15) +
            "e2c56db5dffb48d2b060d0f5a71096e0".chunked(2).map { it.toInt(16).toByte() } + byteArrayOf(0, 7, 0, 9, -59)
        // The scan result is placed in the LE scanner shadow before setBeacons. Idling the looper
        // then gives the start in BEACON mode.
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, ScanRecord.parseFromBytes(frame), -60, 0L))
        DriveKitTripAnalysis.setBeacons(listOf(BeaconData("e2c56db5-dffb-48d2-b060-d0f5a71096e0", 7, 9)))
        shadowOf(Looper.getMainLooper()).idle()
        assertTripRequestedBy(StartMode.BEACON)

        // Projection is the only source whose service is actually run; TripRecorder then holds
        // ANDROID_AUTO as the connected car type.
        CarConnectionHandler.INSTANCE.invoke(CarConnection.CONNECTION_TYPE_PROJECTION)
        runStartedService()
        assertEquals(StartMode.CONNECTED_CAR, TripRecorder.startMode)
        assertEquals(ConnectedCarType.ANDROID_AUTO, TripRecorder.connectedCarData?.type)
        // With monitorPotentialTripStart on, each source reports a potential start, in the order
        // the sources fired.
        assertEquals(listOf("BICYCLE_ACTIVITY", "GPS", "GEOZONE", "BLUETOOTH", "BEACON", "CONNECTED_CAR").map { "potential $it" },
            events.filter { it.startsWith("potential") })
    }

    @Test
    fun aRequiredBeaconNeverSeenCancelsTheTripAfterFourScans() {
        // A required beacon that is never seen lets the trip run through 250 s of locations, then
        // cancels it with NO_BEACON within 10 more.
        DriveKitTripAnalysis.setBeaconRequired(true)
        DriveKitTripAnalysis.setBeacons(listOf(BeaconData("e2c56db5-dffb-48d2-b060-d0f5a71096e0", 7, 9)))
        DriveKitTripAnalysis.startTrip()
        runStartedService()
        drive(250, 50.0)
        assertEquals(State.RUNNING, DriveKitTripAnalysis.recorderState)
        driveUntilCancelled(10)
        idleUntil { !DriveKitTripAnalysis.isTripRunning }
        assertEquals(listOf("started MANUAL", "cancelled NO_BEACON"), events)
    }

    @Test
    fun aRequiredBluetoothDeviceNotConnectedCancelsTheTrip() {
        // Permissions are granted and the adapter is enabled, but the configured device never
        // connects. The trip is cancelled with NO_BLUETOOTH_DEVICE within five locations.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        DriveKitTripAnalysis.setBluetoothDeviceRequired(true)
        DriveKitTripAnalysis.setBluetoothDevices(listOf(BluetoothData("00:11:22:33:44:55", "Car")))
        DriveKitTripAnalysis.startTrip()
        runStartedService()
        driveUntilCancelled(5)
        idleUntil { !DriveKitTripAnalysis.isTripRunning }
        assertEquals(listOf("started MANUAL", "cancelled NO_BLUETOOTH_DEVICE"), events)
    }

    @Test
    fun tripDataAddsEachIntervalAtItsMeanSpeedAndTimesFromTheFirstFix() {
        val trip = TripData()
        // Speeds of 36, 72 and 0 km/h at 0, 2 and 5 s. addLocation returns the time since the
        // first location and a point whose distance is the running total.
        for ((seconds, kmh) in listOf(0 to 36f, 2 to 72f, 5 to 0f)) {
            val (time, point) = trip.addLocation(Location(LocationManager.GPS_PROVIDER).apply {
                time = 1_000_000L + seconds * 1000L; speed = kmh / 3.6f }, 0.0, 0.0, 0, 0, 0, 0)
            assertEquals(seconds.toDouble(), time, 1e-9)
            assertEquals(trip.distance, point.distance, 1e-9)
        }
        // 2 s at (36 + 72) / 2 km/h, then 3 s at 36 km/h: 30 m + 30 m
        assertEquals(60.0, trip.distance, 1e-6)
        assertEquals(5.0, trip.duration, 1e-9)
    }
}
