package com.melnebex.drivekit.tripanalysis

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.GnssStatus
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import backendstub.BackendStub
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.networking.DriveKitListener
import com.melnebex.drivekit.dbtripaccess.DbTripAccess
import com.melnebex.drivekit.tripanalysis.entity.PostGeneric
import com.melnebex.drivekit.tripanalysis.entity.PostGenericResponse
import com.melnebex.drivekit.tripanalysis.entity.TripNotification
import com.melnebex.drivekit.tripanalysis.service.recorder.CancelTrip
import com.melnebex.drivekit.tripanalysis.service.recorder.RecorderService
import com.melnebex.drivekit.tripanalysis.service.recorder.StartMode
import com.melnebex.drivekit.tripanalysis.service.recorder.State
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
    private val states = mutableListOf<State>()
    private var fixTime = 1_700_000_000_000L
    private var itinId: String? = null

    private val listener = object : TripListener {
        override fun tripStarted(startMode: StartMode) { events += "started $startMode" }
        override fun tripFinished(resume: PostGeneric, response: PostGenericResponse) { events += "finished"; itinId = response.itinId }
        override fun tripCancelled(reason: CancelTrip) { events += "cancelled $reason" }
        override fun tripSavedForRepost() { events += "savedForRepost" }
        override fun sdkStateChanged(state: State) { synchronized(states) { states += state } }
    }

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        DriveKit.config.baseUrl = stub.baseUrl()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("scale", 100))
        var connected = false
        DriveKit.initialize(app, object : DriveKitListener {
            override fun onConnected() { connected = true }
            override fun onDisconnected() {}
            override fun userIdUpdateStatus(status: com.melnebex.drivekit.core.driver.UpdateUserIdStatus, identifier: String?) {}
            override fun onAuthenticationError(error: com.melnebex.drivekit.core.networking.RequestError) {}
            override fun onAccountDeleted(status: com.melnebex.drivekit.core.driver.deletion.DeleteAccountStatus) {}
        })
        DriveKitTripAnalysis.initialize(TripNotification("Trip", "Recording", android.R.drawable.ic_menu_mylocation), listener)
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
        val intent = shadowOf(app).nextStartedService
        assertEquals(RecorderService::class.java.name, intent.component!!.className)
        Robolectric.buildService(RecorderService::class.java, intent).create().startCommand(0, 1)
    }

    /** One fix a second at [speedKmh], heading north. */
    private fun drive(seconds: Int, speedKmh: Double) {
        repeat(seconds) {
            fixTime += 1000
            val location = Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 48.85 + (fixTime - 1_700_000_000_000L) * 1e-7
                longitude = 2.35
                speed = (speedKmh / 3.6).toFloat()
                accuracy = 5f
                time = fixTime
                elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
            }
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    @Test
    fun manualTripIsRecordedSentAndSaved() {
        DriveKitTripAnalysis.startTrip()
        runStartedService()
        drive(30, 50.0)
        val tripId = TripRecorder.tripId
        DriveKitTripAnalysis.stopTrip()
        drive(5, 0.0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        idleUntil { TripRecorder.recorderStateManager.state == State.INACTIVE }
        assertEquals(listOf(State.STARTING, State.RUNNING, State.STOPPING, State.SENDING, State.INACTIVE), statesSeen())
        assertEquals(listOf("started MANUAL", "finished"), events)
        assertEquals(1, requests("POST", "/v2/trip").count { it.body.contains(tripId) })
        val saved = DbTripAccess.findTrip(itinId!!).executeOne()!!
        assertEquals(34, (saved.endDate.time - saved.startDate!!.time) / 1000)
    }

    @After
    fun endTrip() {
        if (DriveKitTripAnalysis.isTripRunning) {
            DriveKitTripAnalysis.cancelTrip()
            idleUntil { !DriveKitTripAnalysis.isTripRunning }
        }
    }

    private fun statesSeen() = synchronized(states) { states.toList() }

    @Test
    fun stopTimeOutEndsATripThatNoLongerMoves() {
        DriveKitTripAnalysis.setStopTimeOut(120)
        DriveKitTripAnalysis.startTrip()
        runStartedService()
        drive(30, 50.0)
        drive(115, 0.0)
        assertEquals(State.RUNNING, DriveKitTripAnalysis.recorderState)
        drive(10, 0.0)
        assertEquals(State.STOPPING, DriveKitTripAnalysis.recorderState)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        idleUntil { !DriveKitTripAnalysis.isTripRunning }
        assertEquals(listOf(State.STARTING, State.RUNNING, State.STOPPING, State.SENDING, State.INACTIVE), statesSeen())
    }

    @Test
    fun cancelWhileRunningSendsTheCancelAndEndsTheService() {
        DriveKitTripAnalysis.startTrip()
        runStartedService()
        drive(10, 50.0)
        val tripId = TripRecorder.tripId
        DriveKitTripAnalysis.cancelTrip()
        idleUntil { !DriveKitTripAnalysis.isTripRunning && requests("PUT", "/v2/drivekit/driver/trips/$tripId/cancel").isNotEmpty() }
        assertEquals(listOf(State.STARTING, State.RUNNING, State.INACTIVE), statesSeen())
        assertEquals(listOf("started MANUAL", "cancelled USER"), events)
        assertTrue(requests("PUT", "/cancel").single().body.contains("USER"))
    }

    @Test
    fun aFixAboveTheMaxSpeedCancelsTheTrip() {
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        locationManager.simulateGnssStatus(GnssStatus.Builder().build())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(State.RUNNING, DriveKitTripAnalysis.recorderState)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        locationManager.simulateGnssStatus(GnssStatus.Builder().build())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(State.STOPPING, DriveKitTripAnalysis.recorderState)
        drive(1, 50.0)
        assertEquals(listOf(State.STARTING, State.RUNNING, State.STOPPING, State.RUNNING), statesSeen())
    }

    private fun requests(method: String, pathEnd: String) =
        synchronized(stub.received) { stub.received.filter { it.method == method && it.path.endsWith(pathEnd) } }
}
