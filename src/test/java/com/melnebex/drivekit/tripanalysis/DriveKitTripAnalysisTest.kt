/*
 * Drives the public calls of DriveKitTripAnalysis under Robolectric against the BackendStub
 * server. It checks what reaches the server, the database, the listeners, the local broadcast,
 * WorkManager and the shared preferences. setUp points DriveKit at the stub, connects a user,
 * registers the single tripListener, and clears the recorded requests and events. Trips are built
 * with recordedTrip and sent with post, which waits through idleUntil until a callback answers.
 * Several tests set static state such as TripRecorder.tripId, TripPoster.sendingTripIds or
 * CrashFeedbackManager.crashInfo directly, so the order of steps inside a test matters.
 */
package com.melnebex.drivekit.tripanalysis

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import backendstub.BackendStub
import backendstub.TripRoutes
import com.android.volley.RequestQueue
import com.google.gson.JsonParser
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils
import com.melnebex.drivekit.core.SynchronizationType
import com.melnebex.drivekit.core.common.DKDay
import com.melnebex.drivekit.core.driver.UpdateUserIdStatus
import com.melnebex.drivekit.core.driver.deletion.DeleteAccountStatus
import com.melnebex.drivekit.core.module.BluetoothUsage
import com.melnebex.drivekit.core.networking.DriveKitListener
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.utils.LocalBroadcast
import com.melnebex.drivekit.dbtripaccess.DbTripAccess
import com.melnebex.drivekit.networking.utils.VolleyManager
import com.melnebex.drivekit.tripanalysis.bluetooth.BluetoothData
import com.melnebex.drivekit.tripanalysis.entity.Comment
import com.melnebex.drivekit.tripanalysis.entity.EcoDriving
import com.melnebex.drivekit.tripanalysis.entity.ItineraryStatistics
import com.melnebex.drivekit.tripanalysis.entity.PhoneCallRequest
import com.melnebex.drivekit.tripanalysis.entity.PostGeneric
import com.melnebex.drivekit.tripanalysis.entity.PostGenericResponse
import com.melnebex.drivekit.tripanalysis.entity.PostLogbook
import com.melnebex.drivekit.tripanalysis.entity.Safety
import com.melnebex.drivekit.tripanalysis.entity.SensorEventData
import com.melnebex.drivekit.tripanalysis.entity.TripNotification
import com.melnebex.drivekit.tripanalysis.entity.TripResponseError
import com.melnebex.drivekit.tripanalysis.entity.TripResponseInfo
import com.melnebex.drivekit.tripanalysis.model.crashdetection.CrashFeedbackStatus
import com.melnebex.drivekit.tripanalysis.model.crashdetection.DKCrashFeedbackConfig
import com.melnebex.drivekit.tripanalysis.model.crashdetection.DKCrashFeedbackNotification
import com.melnebex.drivekit.tripanalysis.model.crashdetection.DKCrashInfo
import com.melnebex.drivekit.tripanalysis.networking.SharePositionSender
import com.melnebex.drivekit.tripanalysis.networking.TripPoster
import com.melnebex.drivekit.tripanalysis.networking.TripReposter
import com.melnebex.drivekit.tripanalysis.receiver.TripAnalysedReceiver
import com.melnebex.drivekit.tripanalysis.service.crashdetection.CrashDetectionBuffers
import com.melnebex.drivekit.tripanalysis.service.crashdetection.CrashDetectionManager
import com.melnebex.drivekit.tripanalysis.service.crashdetection.CrashSensorListener
import com.melnebex.drivekit.tripanalysis.service.crashdetection.CrashStatus
import com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback.CrashFeedbackManager
import com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback.CrashFeedbackSeverity
import com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback.CrashFeedbackType
import com.melnebex.drivekit.tripanalysis.service.recorder.CancelTrip
import com.melnebex.drivekit.tripanalysis.service.recorder.StartMode
import com.melnebex.drivekit.tripanalysis.service.recorder.TripData
import com.melnebex.drivekit.tripanalysis.service.recorder.TripRecorder
import com.melnebex.drivekit.tripanalysis.service.workinghours.DKWorkingHours
import com.melnebex.drivekit.tripanalysis.service.workinghours.DKWorkingHoursDayConfiguration
import com.melnebex.drivekit.tripanalysis.service.workinghours.DKWorkingHoursTimeSlotStatus
import com.melnebex.drivekit.tripanalysis.service.workinghours.SyncWorkingHoursQueryListener
import com.melnebex.drivekit.tripanalysis.service.workinghours.SyncWorkingHoursStatus
import com.melnebex.drivekit.tripanalysis.service.workinghours.UpdateWorkingHoursQueryListener
import com.melnebex.drivekit.tripanalysis.service.workinghours.UpdateWorkingHoursStatus
import com.melnebex.drivekit.tripanalysis.utils.OrientationKt
import com.melnebex.drivekit.tripanalysis.utils.TripResponseStatus
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * Trip analysis jobs through DriveKitTripAnalysis's own calls, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DriveKitTripAnalysisTest {

    /** The run's one stand-in: TripUrls reads the server address once. */
    private val stub: BackendStub = BackendStub.shared()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Log of listener callbacks as short strings. Tests compare it whole, so any extra callback
     * makes them fail.
     */
    private val events = mutableListOf<String>()

    /**
     * Only onConnected is recorded, and setUp waits for "connected" before it goes on.
     */
    private val coreListener = object : DriveKitListener {
        override fun onConnected() { events += "connected" }
        override fun onDisconnected() {}
        override fun userIdUpdateStatus(status: UpdateUserIdStatus, identifier: String?) {}
        override fun onAuthenticationError(error: RequestError) {}
        override fun onAccountDeleted(status: DeleteAccountStatus) {}
    }

    /**
     * Records each finish with the server's itinerary id, each cancel reason and each crash
     * feedback type, in the order they arrive.
     */
    private val tripListener = object : TripListener {
        override fun tripFinished(resume: PostGeneric, response: PostGenericResponse) { events += "finished ${response.itinId}" }
        override fun tripStarted(startMode: StartMode) {}
        override fun tripCancelled(reason: CancelTrip) { events += "cancelled $reason" }
        override fun tripSavedForRepost() {}
        override fun crashFeedbackSent(crashInfo: DKCrashInfo, feedbackType: CrashFeedbackType, severity: CrashFeedbackSeverity) {
            events += "feedback $feedbackType"
        }
    }

    @Before
    fun setUp() {
        // The SynchronousExecutor runs WorkManager work on the calling thread, so the repost work
        // enqueued by a failed post can be inspected and then driven by the test driver.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        // The base URL is set before initialize and before the key and user are set, so the
        // connection and every later request go to the stub.
        DriveKit.config.baseUrl = stub.baseUrl()
        DriveKit.initialize(app, coreListener)
        // reset drops the user of the previous test. The key and user are then set again, and the
        // loop below waits for the connection event.
        DriveKit.reset()
        // Earlier tests may leave a failure code on the stub; zero lets trip posts succeed again.
        TripRoutes.of(stub).tripFailure = 0
        DriveKit.setApiKey("api-key")
        DriveKit.setUserId("driver-1")
        idleUntil { "connected" in events }
        // Listeners left by earlier tests are removed so each event is recorded once.
        DriveKitTripAnalysis.removeAllTripListeners()
        DriveKitTripAnalysis.initialize(TripNotification("Trip", "Recording", android.R.drawable.ic_dialog_info), tripListener)
        // A sticky battery intent with level 45 of scale 50, which the trip post reports as 90
        // percent.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50))
        // A condition that is already true still idles the main looper once, so the broadcast is
        // delivered.
        idleUntil { true }
        // Requests and events from connecting are dropped, so each test sees only its own.
        stub.received.clear()
        events.clear()
    }

    /**
     * Alternates between idling the main looper, where callbacks run, and short sleeps that give
     * network threads time to answer. The condition is checked only after an idle, so even a true
     * one drains the looper once. After 10 s it fails with the events and request paths in the
     * message.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out; events=$events, requests=${requests("")}" }
            Thread.sleep(10)
        }
    }

    /**
     * Requests the stub received whose path ends with pathEnd, copied under the list's own lock
     * while other requests may still arrive.
     */
    private fun requests(pathEnd: String) =
        synchronized(stub.received) { stub.received.filter { it.path.endsWith(pathEnd) } }

    /** A trip of three fixes, one a second, 0.001° of latitude (about 111 m) apart. */
    private fun recordedTrip(id: String): PostGeneric {
        // The id is set before the post is built. The kept file "trip_<id>" and the WorkManager
        // tag checked by the tests both carry it.
        TripRecorder.tripId = id
        val trip = TripData()
        // Locations at 0, 1 and 2 s give 2 s of duration and two 0.001° steps of about 111.2 m
        // each, 222.4 m in all.
        for (i in 0..2) {
            trip.addLocation(Location("gps").apply {
                time = 1_700_000_000_000L + i * 1000L; latitude = 48.0 + i * 0.001; longitude = 2.0; speed = 20f
            }, 0.0, 5.0, 0, 0, 0, 0)
        }
        // Built inside a blocking coroutine; the non-null assertion fails the test if no
        // PostGeneric comes back.
        return runBlocking { TripReposter.createPostGeneric(trip, null, Date(), true, false, false) }!!
    }

    /**
     * The success and failure callbacks store into the same variable. The result is therefore a
     * PostGenericResponse or a VolleyError, and the caller casts it.
     */
    private fun post(trip: PostGeneric): Any {
        var answer: Any? = null
        TripPoster.postTrip(trip, { answer = it }, { answer = it }, false)
        idleUntil { answer != null }
        return answer!!
    }

    @Test
    fun aPostedTripEndsInTheDatabaseTheListenersAndTheBroadcast() {
        val received = mutableListOf<PostGenericResponse>()
        // Registered on the local broadcast for the action sent once a trip is analysed.
        LocalBroadcast.registerReceiver(object : TripAnalysedReceiver() {
            override fun onTripReceived(context: Context, tripData: PostGeneric, tripResult: PostGenericResponse) { received += tripResult }
            override fun onTripCancelled(context: Context, cancelTripReason: CancelTrip) {}
        }, IntentFilter("com.melnebex.sdk.TRIP_ANALYSED"))
        // Set before the post so that the post's metaData object carries fleet=north.
        DriveKitTripAnalysis.updateTripMetaData("fleet", "north")

        val response = post(recordedTrip("local-1")) as PostGenericResponse

        val sent = JsonParser.parseString(requests("/v2/trip").single().body).asJsonObject
        assertEquals("north", sent.getAsJsonObject("metaData").get("fleet").asString)
        // 45 of 50 from the sticky battery intent gives 90.
        assertEquals(90, sent.getAsJsonObject("smartphoneData").get("batteryPercent").asInt)
        assertEquals(listOf("finished ${response.itinId}"), events)
        assertEquals(listOf(response), received)
        // The saved trip keeps the distance of the three locations, 222.4 m within 0.5 m, and 2000
        // ms from first to last.
        val saved = DbTripAccess.findTrip(response.itinId).executeOne()!!
        assertEquals(222.4, saved.tripStatistics!!.distance, 0.5)
        assertEquals(2000L, saved.endDate.time - saved.startDate!!.time)
        // After a successful post the kept file is gone, and every work tagged with the trip has
        // finished.
        assertFalse(File(app.filesDir, "trip_local-1").exists())
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag("trip_local-1").get().all { it.state.isFinished })
    }

    @Test
    fun aPostWithPhoneCallsAndALogbookSerializes() {
        // copy adds a phone call and a logbook. The whole PostGeneric then goes through Java
        // serialization and back, so those nested types have to be Serializable for the read to
        // succeed.
        val trip = recordedTrip("local-6").copy(
            phoneCalls = listOf(PhoneCallRequest(1.0, 2.0, "INCOMING", "MICRO", null, null, null, 0, 0)), logbook = PostLogbook(1))
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).apply { writeObject(trip); flush() } }.toByteArray()
        val read = ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as PostGeneric
        assertEquals(trip.phoneCalls to trip.logbook, read.phoneCalls to read.logbook)
    }

    @Test
    fun aTripTheServerCannotTakeIsKeptAndRepostedByCheckTripToRepost() {
        // With 503 the stub rejects trip posts. The poster then answers with a VolleyError, keeps
        // the trip on disk and enqueues one repost work.
        TripRoutes.of(stub).tripFailure = 503
        assertTrue(post(recordedTrip("local-2")) is com.android.volley.VolleyError)
        assertTrue(File(app.filesDir, "trip_local-2").exists())
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfosByTag("trip_local-2").get().single().state)

        TripRoutes.of(stub).tripFailure = 0
        // Reposts kept trips at once, outside WorkManager. The wait needs both the finish event
        // and isCheckTripPostRunning back to false.
        DriveKitTripAnalysis.checkTripToRepost()
        idleUntil { events.any { it.startsWith("finished") } && !DriveKitTripAnalysis.isCheckTripPostRunning }
        assertFalse(File(app.filesDir, "trip_local-2").exists())
        // One request comes from the failed post and one from the repost.
        assertEquals(2, requests("/v2/trip").size)

        // The check can run again once the first one ended.
        DriveKitTripAnalysis.checkTripToRepost()
        // The flag is already true right after the call, before any idling.
        assertTrue(DriveKitTripAnalysis.isCheckTripPostRunning)
        idleUntil { !DriveKitTripAnalysis.isCheckTripPostRunning }

        // A kept trip whose post is still out is passed over, and the check still ends.
        TripRoutes.of(stub).tripFailure = 503
        post(recordedTrip("local-5"))
        // Listing the id as being sent makes the check pass over this trip. Its file stays, and
        // the check still ends.
        TripPoster.sendingTripIds += "local-5"
        DriveKitTripAnalysis.checkTripToRepost()
        idleUntil { !DriveKitTripAnalysis.isCheckTripPostRunning }
        // The id is taken out again so the shared set is left as it was.
        TripPoster.sendingTripIds -= "local-5"
        assertTrue(File(app.filesDir, "trip_local-5").exists())
    }

    @Test
    fun theRepostWorkSendsAKeptTripOnceTheNetworkIsBack() {
        // The post fails and leaves one repost work tagged trip_local-4; the stub is then set to
        // accept again.
        TripRoutes.of(stub).tripFailure = 503
        post(recordedTrip("local-4"))
        TripRoutes.of(stub).tripFailure = 0
        val work = WorkManager.getInstance(app).getWorkInfosByTag("trip_local-4").get().single()
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        // The test driver marks the work's constraints and initial delay as met, so it runs at
        // once on the synchronous executor.
        driver.setAllConstraintsMet(work.id)
        driver.setInitialDelayMet(work.id)
        idleUntil { events.any { it.startsWith("finished") } }
        assertFalse(File(app.filesDir, "trip_local-4").exists())
    }

    @Test
    fun cancelReachesTheServerTheListenersAndTheBroadcast() {
        val cancelled = mutableListOf<CancelTrip>()
        LocalBroadcast.registerReceiver(object : TripAnalysedReceiver() {
            override fun onTripReceived(context: Context, tripData: PostGeneric, tripResult: PostGenericResponse) {}
            override fun onTripCancelled(context: Context, cancelTripReason: CancelTrip) { cancelled += cancelTripReason }
        }, IntentFilter("com.melnebex.sdk.TRIP_ANALYSED"))
        // cancelTrip acts on TripRecorder.tripId, so the cancel path carries local-3.
        TripRecorder.tripId = "local-3"

        DriveKitTripAnalysis.cancelTrip()

        idleUntil { requests("/trips/local-3/cancel").isNotEmpty() }
        assertEquals("PUT", requests("/trips/local-3/cancel").single().method)
        // The body's reason is the CancelTrip name, USER for a call of cancelTrip.
        assertEquals("USER", JsonParser.parseString(requests("/cancel").single().body).asJsonObject.get("reason").asString)
        assertEquals(listOf("cancelled USER"), events)
        assertEquals(listOf(CancelTrip.USER), cancelled)
        // The cancel is also kept in shared preferences under drivekit-cancel.
        assertTrue(DriveKitSharedPreferencesUtils.getBoolean("drivekit-cancel", false))
    }

    @Test
    fun metadataRoundTrip() {
        // set replaces the whole map, update adds or replaces one key, and delete removes one key.
        DriveKitTripAnalysis.setTripMetaData(hashMapOf("a" to "1", "b" to "2"))
        DriveKitTripAnalysis.updateTripMetaData("c", "3")
        DriveKitTripAnalysis.deleteTripMetaData("a")
        assertEquals(hashMapOf("b" to "2", "c" to "3"), DriveKitTripAnalysis.getTripMetaData())
        // A null value removes the key. Once the map is empty, getTripMetaData returns null rather
        // than an empty map.
        DriveKitTripAnalysis.updateTripMetaData("b", null)
        DriveKitTripAnalysis.deleteTripMetaData("c")
        assertNull(DriveKitTripAnalysis.getTripMetaData())
    }

    @Test
    fun workingHoursSyncAndUpdate() {
        var synced: Pair<SyncWorkingHoursStatus, DKWorkingHours?>? = null
        DriveKitTripAnalysis.getWorkingHours(object : SyncWorkingHoursQueryListener {
            override fun onResponse(status: SyncWorkingHoursStatus, workingHours: DKWorkingHours?) { synced = status to workingHours }
        })
        idleUntil { synced != null }
        // The first sync asks the stub and gets a configuration covering seven days.
        assertEquals(SyncWorkingHoursStatus.SUCCESS, synced!!.first)
        assertEquals(7, synced!!.second!!.dayConfiguration.size)

        // Sends the hours and waits on the main looper until the status callback runs.
        val update = { hours: DKWorkingHours ->
            var status: UpdateWorkingHoursStatus? = null
            DriveKitTripAnalysis.updateWorkingHours(hours, object : UpdateWorkingHoursQueryListener {
                override fun onResponse(status2: UpdateWorkingHoursStatus) { status = status2 }
            })
            idleUntil { status != null }
            status
        }
        // Monday runs from 9.0 to 17.5 hours. An end of 8.0, before the start of 9.0, is refused
        // as an invalid day configuration.
        val monday = DKWorkingHoursDayConfiguration(DKDay.MONDAY, false, false, 9.0, 17.5)
        val hours = DKWorkingHours(true, DKWorkingHoursTimeSlotStatus.BUSINESS, DKWorkingHoursTimeSlotStatus.DISABLED, listOf(monday))
        assertEquals(UpdateWorkingHoursStatus.SUCCESS, update(hours))
        assertEquals(UpdateWorkingHoursStatus.INVALID_DAY_CONFIGURATION, update(hours.copy(dayConfiguration = listOf(monday.copy(endTime = 8.0)))))

        // A CACHE read answers before the call returns, since no idling comes between. It gives
        // the last hours that were accepted, not the refused ones.
        var cached: DKWorkingHours? = null
        DriveKitTripAnalysis.getWorkingHours(object : SyncWorkingHoursQueryListener {
            override fun onResponse(status: SyncWorkingHoursStatus, workingHours: DKWorkingHours?) { cached = workingHours }
        }, SynchronizationType.CACHE)
        assertEquals(hours, cached)
        synced = null
        // A default sync reads the stub again and gets back the hours the accepted update stored
        // there.
        DriveKitTripAnalysis.getWorkingHours(object : SyncWorkingHoursQueryListener {
            override fun onResponse(status: SyncWorkingHoursStatus, workingHours: DKWorkingHours?) { synced = status to workingHours }
        })
        idleUntil { synced != null }
        assertEquals(hours, synced!!.second)
    }

    @Test
    fun settersStoreTheConfigurationAndResetClearsIt() {
        // Each pair is a given and a kept timeout, clamped to 120..480 s: 60 becomes 120, 600
        // becomes 480 and 300 stays 300. The kept value is also written to the drivekit-time-out
        // preference.
        for ((given, kept) in listOf(60 to 120, 600 to 480, 300 to 300)) {
            DriveKitTripAnalysis.setStopTimeOut(given)
            assertEquals(kept, DriveKitTripAnalysis.config.stopTimeOut)
            assertEquals(kept, DriveKitSharedPreferencesUtils.getInt("drivekit-time-out", 0))
        }
        // A maximum below 50 is raised to 50.
        DriveKitTripAnalysis.autoCancelTripMaxSpeed = 30.0
        assertEquals(50.0, DriveKitTripAnalysis.autoCancelTripMaxSpeed, 0.0)
        DriveKitTripAnalysis.setVehicleId("v1")
        // A null vehicle id removes the key instead of storing a value.
        DriveKitTripAnalysis.setVehicleId(null)
        assertFalse(DriveKitSharedPreferencesUtils.contains("drivekit-vehicle-id"))

        // Usage is NONE with no devices, CONFIGURED once a device list is set, and REQUIRED once a
        // device is also required.
        assertEquals(BluetoothUsage.NONE, DriveKitTripAnalysis.getBluetoothUsage())
        DriveKitTripAnalysis.setBluetoothDevices(listOf(BluetoothData("AA:BB:CC:DD:EE:FF", "Car")))
        assertEquals(BluetoothUsage.CONFIGURED, DriveKitTripAnalysis.getBluetoothUsage())
        DriveKitTripAnalysis.setBluetoothDeviceRequired(true)
        assertEquals(BluetoothUsage.REQUIRED, DriveKitTripAnalysis.getBluetoothUsage())

        // reset drops the devices and the timeout. The timeout falls back to 240 s and its
        // preference key is removed.
        DriveKitTripAnalysis.reset()
        assertEquals(BluetoothUsage.NONE, DriveKitTripAnalysis.getBluetoothUsage())
        assertEquals(240, DriveKitTripAnalysis.config.stopTimeOut)
        assertFalse(DriveKitSharedPreferencesUtils.contains("drivekit-time-out"))
    }

    @Test
    fun theResponseStatusFollowsTheItineraryTheScoresAndTheCodes() {
        // Builds a response from an itinerary distance, a list of comment codes and an optional
        // safety score; every other field is fixed or null.
        fun response(distance: Double, codes: List<Int>, safetyScore: Double? = 8.0) = PostGenericResponse(
            true, "itin", null, codes.map { Comment(it, "") }, null,
            ItineraryStatistics(60.0, 60.0, 0.0, 100.0, 0.0, distance, 36.0, 0, true, 0, true, 1),
            EcoDriving(7.0, 7.0, 7.0, 7.0, 0.0, 0.0, 0.0, 1), null,
            safetyScore?.let { Safety(it, 0, 0, 0, 0, 0, 0) }, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null
        )
        // Codes 0 and 20 on a 500 m trip give a valid trip with DATA_LOSS. With a safety score of
        // 11.0, the flag turns false and no info is listed.
        assertEquals(TripResponseStatus.TripValid(true, listOf(TripResponseInfo.DATA_LOSS)),
            DriveKitTripAnalysis.getTripResponseStatus(response(500.0, listOf(0, 20))))
        assertEquals(TripResponseStatus.TripValid(false, listOf()),
            DriveKitTripAnalysis.getTripResponseStatus(response(500.0, listOf(0), safetyScore = 11.0)))
        // A zero distance with codes 20 and 13 is the error NO_ROUTE_OBJECT_FOUND. The unknown
        // code 99 on a 500 m trip is UNKNOWN_ERROR.
        assertEquals(TripResponseStatus.TripError(TripResponseError.NO_ROUTE_OBJECT_FOUND),
            DriveKitTripAnalysis.getTripResponseStatus(response(0.0, listOf(20, 13))))
        assertEquals(TripResponseStatus.TripError(TripResponseError.UNKNOWN_ERROR),
            DriveKitTripAnalysis.getTripResponseStatus(response(500.0, listOf(99))))
    }

    @Test
    fun crashFeedbackIsPostedForTheCurrentCrashOnly() {
        val statuses = mutableListOf<CrashFeedbackStatus>()
        // With no current crash the callback answers FAILED at once, before any idling, and
        // nothing is posted.
        CrashFeedbackManager.crashInfo = null
        DriveKitTripAnalysis.sendUserFeedback(CrashFeedbackType.NO_CRASH, CrashFeedbackSeverity.NONE) { statuses += it }
        assertEquals(listOf(CrashFeedbackStatus.FAILED), statuses)

        // The stub is told about crash-7 before feedback for it is sent.
        TripRoutes.of(stub).knownCrash("crash-7")
        CrashFeedbackManager.crashInfo = DKCrashInfo("crash-7", Date(), CrashStatus.CONFIRMED, 90, 48.0, 2.0, 50.0)
        DriveKitTripAnalysis.sendUserFeedback(CrashFeedbackType.CRASH_CONFIRMED, CrashFeedbackSeverity.MINOR) { statuses += it }
        idleUntil { statuses.size == 2 }
        assertEquals(CrashFeedbackStatus.SUCCESS, statuses[1])
        assertEquals(listOf("feedback CRASH_CONFIRMED"), events)
        val sent = JsonParser.parseString(requests("/v1/crash/feedback").single().body).asJsonObject
        // The severity goes out under its enum name.
        assertEquals("MINOR", sent.get("severity").asString)
    }

    @Test
    fun theCrashFeedbackConfigurationIsKeptUntilDisabled() {
        val config = DKCrashFeedbackConfig(DKCrashFeedbackNotification(1, channelName = "Crash", notificationId = 3,
            title = "Crash?", message = "Tell us", activity = Activity::class.java))
        // enable keeps the configuration in preferences. After the in-memory copy is cleared,
        // initializing again reads it back.
        DriveKitTripAnalysis.enableCrashFeedback(config)
        DriveKitTripAnalysis.config.crashFeedbackConfig = null
        DriveKitTripAnalysis.initialize(TripNotification("Trip", "Recording", android.R.drawable.ic_dialog_info))
        assertEquals(config, DriveKitTripAnalysis.config.crashFeedbackConfig)
        DriveKitTripAnalysis.disableCrashFeedback()
        // disable removes the stored configuration key.
        assertFalse(DriveKitSharedPreferencesUtils.contains("drivekit-crash-detection-user-feedback-config"))
    }

    @Test
    fun sharedPositionsCarryLatitudeAndLongitudeInTheirPlaces() {
        val sender = SharePositionSender(StartMode.MANUAL)
        // Duration 30 and distance 250 come before latitude 48.5 and longitude 2.25 in the
        // argument list. The body has to carry each one in its own named field.
        sender.recordSharePosition(Date(), null, null, 30, 250, 48.5, 2.25, false, false)
        idleUntil { requests("/shareposAuth").isNotEmpty() }
        val position = JsonParser.parseString(requests("/shareposAuth").single().body).asJsonArray[0].asJsonObject
        assertEquals(48.5, position.get("latitude").asDouble, 0.0)
        assertEquals(2.25, position.get("longitude").asDouble, 0.0)
        assertEquals(250, position.get("distance").asInt)
        assertEquals(30, position.get("duration").asInt)
        // a second position is answered, and the answer waits on the main looper...
        sender.recordSharePosition(Date(), null, null, 35, 280, 48.5, 2.25, false, false)
        val end = System.currentTimeMillis() + 10_000
        while (requests("/shareposAuth").size < 2) { check(System.currentTimeMillis() < end); Thread.sleep(10) }
        // ...while the trip's end is queued; the answer clears the positions before the end goes out
        val queue = ReflectionHelpers.getField<Lazy<RequestQueue>>(VolleyManager.getInstance(app), "requestQueue\$delegate").value
        queue.stop()
        try {
            sender.recordSharePosition(Date(), null, null, 40, 300, 48.5, 2.25, true, false)
            // Idling the main looper lets the answer to the second request run while the end is
            // still held in the stopped queue.
            idleUntil { sender.positions.isEmpty() }
        } finally {
            queue.start()
        }
        idleUntil { requests("/shareposAuth").size == 3 }
        // Only the last position of the third request is read, and its status is FINISHED.
        val last = JsonParser.parseString(requests("/shareposAuth")[2].body).asJsonArray.last().asJsonObject
        assertEquals("FINISHED", last.get("tripStatus").asString)
    }

    @Test
    fun fixedSlips() {
        // The first segment of a trip counts: two fixes 2 s apart at 36 km/h make 20 m.
        val trip = TripData()
        // Two locations at 1000 and 3000 ms, both at 10 m/s.
        for (i in 0..1) trip.addLocation(Location("gps").apply { time = 1000L + i * 2000L; speed = 10f }, 0.0, 0.0, 0, 0, 0, 0)
        assertEquals(20.0, trip.distance, 1e-9)

        // In gimbal lock the pitch takes the pole's sign.
        assertEquals(Math.PI / 2, OrientationKt.quaternionToEulerAngles(0.5f, 0.5f, -0.5f, 0.5f).first.toDouble(), 1e-6)
        assertEquals(-Math.PI / 2, OrientationKt.quaternionToEulerAngles(0.5f, 0.5f, 0.5f, -0.5f).first.toDouble(), 1e-6)

        // Pressure is buffered as the Float the crash report reads.
        val buffers = CrashDetectionBuffers()
        // The listener writes into CrashDetectionManager.buffers, so it is set around this one
        // call and cleared afterwards.
        CrashDetectionManager.buffers = buffers
        val sample = SensorEventData(0f, 0f, 9.8f, 1f)
        // Pressure is passed as the Int 1013 and read back from the buffer as the Float 1013f.
        CrashSensorListener().onSensorData(sample, sample, null, sample, 1013, System.currentTimeMillis())
        CrashDetectionManager.buffers = null
        assertEquals(listOf<Any>(1013f), buffers.pressureItems.snapshot())
    }
}
