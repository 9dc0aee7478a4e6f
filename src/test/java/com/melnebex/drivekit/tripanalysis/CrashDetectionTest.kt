/*
 * Drives a recorded trip through Robolectric shadows until the SDK detects a crash, then checks
 * the crash upload, the listener events, the feedback notification and the sending of user
 * feedback. The test logs in through prepareRecordingDevice, enables crash feedback, starts a trip
 * and then starts RecorderService by hand from the intent the SDK queued. Calls to second feed
 * locations and sensor values while advancing the looper clock. The listener appends to events,
 * which the assertions compare in order and idleUntil prints on timeout. The crash leaves a second
 * queued service, CrashFeedbackService, which is also started by hand before feedback is sent.
 */
package com.melnebex.drivekit.tripanalysis

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import backendstub.BackendStub
import com.google.gson.JsonParser
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.tripanalysis.entity.PostGeneric
import com.melnebex.drivekit.tripanalysis.entity.PostGenericResponse
import com.melnebex.drivekit.tripanalysis.entity.TripNotification
import com.melnebex.drivekit.tripanalysis.model.crashdetection.CrashFeedbackStatus
import com.melnebex.drivekit.tripanalysis.model.crashdetection.DKCrashFeedbackConfig
import com.melnebex.drivekit.tripanalysis.model.crashdetection.DKCrashFeedbackNotification
import com.melnebex.drivekit.tripanalysis.model.crashdetection.DKCrashInfo
import com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback.CrashFeedbackService
import com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback.CrashFeedbackSeverity
import com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback.CrashFeedbackType
import com.melnebex.drivekit.tripanalysis.service.recorder.CancelTrip
import com.melnebex.drivekit.tripanalysis.service.recorder.RecorderService
import com.melnebex.drivekit.tripanalysis.service.recorder.StartMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/**
 * A crash during a recorded trip: sensors from the SensorManager shadow, fixes from the
 * LocationManager shadow, time from the main looper (the service package is instrumented so that
 * its wall clock follows it), the crash and the feedback posted to the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.melnebex.drivekit.tripanalysis.service"])
class CrashDetectionTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    private val sensorManager = app.getSystemService(SensorManager::class.java)
    /**
     * Each sensor type is registered with the SensorManager shadow, so the recorder can find it,
     * and the map lets second target events at it.
     */
    private val sensors = listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_LINEAR_ACCELERATION, Sensor.TYPE_ROTATION_VECTOR)
        .associateWith { ShadowSensor.newInstance(it).also { sensor -> shadowOf(sensorManager).addSensor(sensor) } }

    private val listener = object : TripListener {
        override fun tripStarted(startMode: StartMode) {}
        override fun tripFinished(resume: PostGeneric, response: PostGenericResponse) {}
        override fun tripCancelled(reason: CancelTrip) {}
        override fun tripSavedForRepost() {}
        // Only crash and feedback callbacks are recorded, so the exact list checks that nothing
        // else of these kinds fired.
        override fun crashDetected(crashInfo: DKCrashInfo) { events += "crash ${crashInfo.crashId}" }
        override fun crashFeedbackSent(crashInfo: DKCrashInfo, feedbackType: CrashFeedbackType, severity: CrashFeedbackSeverity) {
            events += "feedback $feedbackType"
        }
    }

    private fun idleUntil(condition: () -> Boolean) {
        // A 10 s deadline read from System.nanoTime.
        val end = System.nanoTime() + 10_000_000_000L
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.nanoTime() < end) { "timed out; events=$events" }
            Thread.sleep(10)
        }
    }

    /** One second: a fix, then the sensors with the given linear acceleration. */
    private fun second(linearAcceleration: Float) {
        // Under Robolectric, SystemClock follows the main looper clock, so each location carries
        // the current looper time as its elapsed realtime.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.85; longitude = 2.35; speed = 14f; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        })
        // Two 500 ms rounds make one second per call; each round sends gravity along z, the
        // identity rotation quaternion (0, 0, 0, 1) and the given linear acceleration along x.
        repeat(2) {
            for ((type, values) in listOf(Sensor.TYPE_ACCELEROMETER to floatArrayOf(0f, 0f, 9.8f),
                    Sensor.TYPE_ROTATION_VECTOR to floatArrayOf(0f, 0f, 0f, 1f),
                    Sensor.TYPE_LINEAR_ACCELERATION to floatArrayOf(linearAcceleration, 0f, 0f))) {
                shadowOf(sensorManager).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(sensors.getValue(type)).setValues(values).setTimestamp(0L).build())
            }
            // Advances the looper clock by 500 ms and runs what falls due, including the
            // recorder's timed work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    @Test
    fun aCrashInATripIsPostedAndItsFeedbackSent() {
        val stub = BackendStub.shared()
        var connected = false
        prepareRecordingDevice(app, stub) { connected = true }
        DriveKitTripAnalysis.initialize(TripNotification("Trip", "Recording", android.R.drawable.ic_menu_mylocation), listener)
        DriveKit.setApiKey("api-key")
        DriveKit.setUserId("driver-crash")
        idleUntil { connected }
        // Feedback is enabled before the trip starts; notificationId 3 is the one read back after
        // the crash.
        DriveKitTripAnalysis.enableCrashFeedback(DKCrashFeedbackConfig(DKCrashFeedbackNotification(android.R.drawable.ic_dialog_alert,
            channelName = "Crash", notificationId = 3, title = "Crash?", message = "Are you hurt?", activity = Activity::class.java)))

        DriveKitTripAnalysis.startTrip()
        // Robolectric only records startService, so the test builds the queued RecorderService
        // itself and delivers its start command.
        Robolectric.buildService(RecorderService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // Ten calm seconds, one second with 25 on the x axis, then 22 calm seconds: 33 locations
        // in total, of which the crash record must hold more than 20.
        repeat(10) { second(1f) }
        second(25f)
        repeat(22) { second(1f) }
        idleUntil { events.isNotEmpty() }

        // single fails unless exactly one request went to the crash path.
        val crash = JsonParser.parseString(stub.received.single { it.path == "/v1/crash" }.body).asJsonObject
        assertTrue(crash.getAsJsonObject("gps").getAsJsonArray("latitudes").size() > 20)
        assertEquals(listOf("crash crash-1"), events)
        // The crash queued the feedback service; it too is only recorded, so it is built and
        // started here.
        val feedbackService = shadowOf(app).nextStartedService
        assertEquals(CrashFeedbackService::class.java.name, feedbackService.component!!.className)
        Robolectric.buildService(CrashFeedbackService::class.java, feedbackService).create().startCommand(0, 1)
        // "android.title" is the key of Notification.EXTRA_TITLE.
        assertEquals("Crash?", shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(3).extras.getString("android.title"))

        val statuses = mutableListOf<CrashFeedbackStatus>()
        // The callback must fire once with SUCCESS, and the listener must then add the feedback
        // event after the crash.
        DriveKitTripAnalysis.sendUserFeedback(CrashFeedbackType.CRASH_CONFIRMED, CrashFeedbackSeverity.MINOR) { statuses += it }
        idleUntil { statuses.isNotEmpty() }
        assertEquals(listOf(CrashFeedbackStatus.SUCCESS), statuses)
        assertEquals(listOf("crash crash-1", "feedback CRASH_CONFIRMED"), events)
        // Cancels the trip and waits until the recorder reports it stopped.
        DriveKitTripAnalysis.cancelTrip()
        idleUntil { !DriveKitTripAnalysis.isTripRunning }
    }
}
