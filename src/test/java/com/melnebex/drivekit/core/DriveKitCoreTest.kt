/*
 * Drives DriveKit's public calls end to end under Robolectric against a BackendStub HTTP server,
 * and checks both the requests the stub records and the callbacks DriveKit makes. Each test starts
 * with a new stub, a synchronous test WorkManager, an initialized and reset DriveKit and an empty
 * event list; the listener writes every callback into events as a string. Work finishes on other
 * threads and on the main looper, so tests wait with idleUntil, which idles the main looper until
 * a condition holds or ten seconds pass. Most tests first log in, setting the API key and user id
 * and waiting for the connected callback.
 */
package com.melnebex.drivekit.core

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.LocationManager
import android.os.Environment
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import backendstub.BackendStub
import com.google.gson.JsonParser
import com.melnebex.drivekit.core.backup.BackupState
import com.melnebex.drivekit.core.diagnosis.EventType
import com.melnebex.drivekit.core.diagnosis.SdkDiagnosis
import com.melnebex.drivekit.core.driver.DriveKitUserInfo
import com.melnebex.drivekit.core.driver.GetUserInfoQueryListener
import com.melnebex.drivekit.core.driver.UpdateUserIdStatus
import com.melnebex.drivekit.core.driver.UserInfo
import com.melnebex.drivekit.core.driver.UserInfoGetStatus
import com.melnebex.drivekit.core.driver.deletion.DeleteAccountStatus
import com.melnebex.drivekit.core.networking.DriveKitListener
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.access.DriveKitAccess
import com.melnebex.drivekit.core.receiver.GpsSensorReceiver
import com.melnebex.drivekit.core.utils.ConnectivityType
import com.melnebex.drivekit.core.utils.DiagnosisHelper
import com.melnebex.drivekit.core.scoreslevels.DKScoreType
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/**
 * DriveKit core jobs through DriveKit's own calls, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DriveKitCoreTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var stub: BackendStub
    /**
     * Holds the callbacks in arrival order; tests match exact strings such as "deleted SUCCESS",
     * so the formats built in listener must stay as they are.
     */
    private val events = mutableListOf<String>()

    private val listener = object : DriveKitListener {
        override fun onConnected() { events += "connected" }
        override fun onDisconnected() { events += "disconnected" }
        override fun userIdUpdateStatus(status: UpdateUserIdStatus, identifier: String?) { events += "userId $status $identifier" }
        override fun onAuthenticationError(error: RequestError) { events += "authError $error" }
        override fun onAccountDeleted(status: DeleteAccountStatus) { events += "deleted $status" }
    }

    @Before
    fun setUp() {
        // The SynchronousExecutor runs each piece of work at once on the thread that enqueues it,
        // so anything DriveKit schedules through WorkManager has finished by the time the
        // enqueuing call returns.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        stub = BackendStub.start()
        // Pointing the base URL at the stub before initialize sends every request this test makes
        // to the stub.
        DriveKit.config.baseUrl = stub.baseUrl()
        DriveKit.initialize(app, listener)
        // reset clears state left behind by an earlier test in the same process; the idle and
        // clear that follow drop any callbacks it caused, so each test sees only its own events.
        DriveKit.reset()
        // A condition that is always true idles the main looper exactly once and returns.
        idleUntil { true }
        events.clear()
    }

    @After
    fun tearDown() {
        stub.close()
    }

    /**
     * Each round idles the main looper, tests the condition, then sleeps 10 ms so work on other
     * threads can post back; past 10_000 ms the check fails with the events and request lines seen
     * so far, showing where the wait stalled.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out; events=$events, requests=${paths()}" }
            Thread.sleep(10)
        }
    }

    /**
     * Lists each recorded request as "METHOD path" while holding the monitor of stub.received, as
     * requests does too; used for ordering checks and for the timeout message.
     */
    private fun paths() = synchronized(stub.received) { stub.received.map { "${it.method} ${it.path}" } }

    /**
     * The method must match exactly but the path only by its ending, so a prefix such as
     * /v2/drivekit need not be spelled out.
     */
    private fun requests(method: String, pathEnd: String) =
        synchronized(stub.received) { stub.received.filter { it.method == method && it.path.endsWith(pathEnd) } }

    /**
     * Waits for a connected callback, so a second login in one test only returns once events has
     * been cleared and a new connected arrives.
     */
    private fun logIn(userId: String = "driver-1") {
        DriveKit.setApiKey("api-key")
        DriveKit.setUserId(userId)
        idleUntil { "connected" in events }
    }

    /**
     * answer turns non-null only when the callback runs, so the wait ends exactly when getUserInfo
     * has answered.
     */
    private fun getUserInfo(): Pair<UserInfoGetStatus, UserInfo?> {
        var answer: Pair<UserInfoGetStatus, UserInfo?>? = null
        DriveKit.getUserInfo(GetUserInfoQueryListener { status, info -> answer = status to info })
        idleUntil { answer != null }
        return answer!!
    }

    @Test
    fun loginGivesATokenThatTheNextRequestCarries() {
        logIn()
        val login = requests("POST", "/auth/login").single()
        // The login request carries the API key and user id joined by a colon and Base64-encoded;
        // flag 0 is the DEFAULT decoding.
        assertEquals("api-key:driver-1", String(android.util.Base64.decode(login.header("Authorization"), 0)))
        assertTrue(DriveKit.isUserConnected())

        assertEquals(UserInfoGetStatus.SUCCESS, getUserInfo().first)
        // Later requests carry the stored token itself, not encoded, as their Authorization
        // header.
        assertEquals(DriveKit.token, requests("GET", "/driver/info").single().header("Authorization"))
    }

    @Test
    fun aRejectedTokenIsRefreshedAndTheRequestSentAgain() {
        logIn()
        val oldToken = DriveKit.token
        // A token the stub rejects makes the next access request fail, which must lead to a
        // refresh and a resend.
        DriveKit.setToken("expired")
        DriveKitAccess.updateAccessRights()
        // dropWhile discards every request recorded before the refresh, so only an access request
        // sent after the refresh ends the wait.
        idleUntil { "GET /v2/drivekit/driver/access" in paths().dropWhile { it != "POST /v2/drivekit/auth/refresh" } }
        assertNotEquals(oldToken, DriveKit.token)
        // The last access request is the resent one and must carry the refreshed token.
        assertEquals(DriveKit.token, requests("GET", "/driver/access").last().header("Authorization"))
    }

    @Test
    fun aRejectedRefreshTokenDisconnectsTheUser() {
        logIn()
        DriveKit.setToken("expired")
        // With the refresh token rejected too, no new token can be had, so the user must end up
        // disconnected with the token cleared.
        DriveKit.setRefreshToken("expired too")
        DriveKitAccess.updateAccessRights()
        idleUntil { "disconnected" in events }
        assertNull(DriveKit.token)
        assertFalse(DriveKit.isUserConnected())
    }

    @Test
    fun userInfoRoundTrip() {
        logIn()
        var updated: Boolean? = null
        DriveKit.updateUserInfo("Ada", "Lovelace", "ada", listener = { updated = it })
        idleUntil { updated != null }
        assertTrue(updated!!)
        // Clearing the stored user info means the values checked below are the ones read back from
        // the stub.
        DriveKitUserInfo.reset()

        assertEquals(UserInfoGetStatus.SUCCESS to UserInfo("Ada", "Lovelace", "ada"), getUserInfo())
    }

    @Test
    fun accountDeletionTellsTheListenerAndResetsTheData() {
        logIn()
        DriveKit.deleteAccount()
        idleUntil { "deleted SUCCESS" in events }
        // The deletion request's query must end with instantDeletion=false.
        assertEquals("false", requests("DELETE", "/driver/account").single().query.substringAfter("instantDeletion="))
        assertFalse(DriveKit.isUserConnected())
        assertNull(DriveKit.apiKey)
        assertNull(DriveKit.token)
    }

    @Test
    fun aDiagnosisEventReachesTheServerOnceWhenTheStateChanges() {
        logIn()
        // Waits until a GPS state has been saved, so the change below is measured against a known
        // saved value.
        idleUntil { EventType.SENSOR_GPS_ENABLED.savedEvent != null }
        // Picks the opposite of the current GPS state so the broadcast reports a real change;
        // value is how that state is written in the event.
        val gpsOn = !DiagnosisHelper.isActivated(app, ConnectivityType.GPS)
        val value = if (gpsOn) "ENABLED" else "DISABLED"
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn)
        // The job of DriveKit's scope; its children are the coroutines running in that scope at
        // the moment they are read.
        val scope = DriveKit.coroutineScope.coroutineContext.job
        // The same broadcast is sent twice: round 0 should store and upload the change, round 1
        // should find the state unchanged and add nothing new to send.
        repeat(2) { round ->
            val running = scope.children.toSet()
            GpsSensorReceiver().onReceive(app, Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
            // the jobs that the broadcast launched store the event, or drop it as unchanged
            val recording = scope.children.toList() - running
            // Round 0 also waits for the saved event to hold the new value; in round 1 it already
            // does, so finished jobs are enough.
            idleUntil { recording.all { it.isCompleted } && (round == 1 || EventType.SENSOR_GPS_ENABLED.savedEvent.value == value) }
            SdkDiagnosis.instance.sendEvents()
            // Waiting for sending to turn false makes the next round and the count below start
            // only after the upload has ended.
            idleUntil { !SdkDiagnosis.sending }
        }
        // Gathers the events of every diagnosis upload; exactly one GPS_SENSOR entry with the new
        // value shows the repeated broadcast was not sent again.
        val sent = requests("POST", "/driver/diagnosis").flatMap {
            JsonParser.parseString(it.body).asJsonObject["events"].asJsonArray.map { e -> e.asJsonObject }
        }
        assertEquals(1, sent.count { it["type"].asString == "GPS_SENSOR" && it["value"].asString == value })
    }

    @Test
    fun aRestoredBackupReportsAnUninstallAtTheLastActiveTime() {
        logIn()
        val backup = BackupState.preferences.value as SharedPreferences
        // lastActiveTime is only written some time after login, so the test waits for it; 0 is
        // only the getLong default.
        idleUntil { backup.contains("lastActiveTime") }
        val lastActive = backup.getLong("lastActiveTime", 0)

        BackupState.markRestored(app)
        idleUntil { EventType.APP_STATE_UNINSTALLED.savedEvent != null }
        val uninstalled = EventType.APP_STATE_UNINSTALLED.savedEvent.date.time
        // The uninstall date may fall up to 1000 ms before the saved lastActiveTime but not after
        // now; with lastActive 50_000, any time from 49_000 up to the current time passes.
        assertTrue(uninstalled >= lastActive - 1000 && uninstalled <= System.currentTimeMillis())
    }

    @Test
    fun updateUserIdRefreshesTheTokenAndSavesTheNewId() {
        logIn()
        DriveKit.updateUserId("driver-2")
        idleUntil { events.any { it.startsWith("userId") } }
        // Exactly one userId callback, UPDATED with the new id, so neither a failure nor a
        // repeated callback is made.
        assertEquals(listOf("userId UPDATED driver-2"), events.filter { it.startsWith("userId") })
        assertEquals("driver-2", DriveKit.config.userId)
        assertTrue(requests("POST", "/auth/refresh").isNotEmpty())
    }

    @Test
    fun aLoginQueuedWhileAnotherRequestIsInFlightIsSentAndTheAnsweredRequestIsNot() {
        logIn()
        events.clear()
        // The access request is queued first, then the login for driver-3, while the access
        // request may still be in flight.
        DriveKitAccess.updateAccessRights()
        DriveKit.setUserId("driver-3")
        idleUntil { "connected" in events }
        // Queued last, so once it is answered every earlier task has been sent.
        assertEquals(UserInfoGetStatus.SUCCESS, getUserInfo().first)
        // One access request and two logins in all: the answered access request was not sent again
        // after the second login, and that login did go out.
        assertEquals(1, requests("GET", "/driver/access").size)
        assertEquals(2, requests("POST", "/auth/login").size)
    }

    @Test
    fun aResetDuringARequestLeavesTheQueueWorking() {
        logIn()
        // A request is queued or in flight when reset runs; logging in again afterwards must still
        // get a second login through.
        DriveKitAccess.updateAccessRights()
        DriveKit.reset()
        events.clear()
        logIn("driver-4")
        assertEquals(2, requests("POST", "/auth/login").size)
    }

    @Test
    fun scoresLevelsComeFromTheServerOnceConnected() {
        logIn()
        // The second condition shows the server's levels have been applied, not only requested.
        idleUntil { requests("GET", "/driver/scoresLevels").isNotEmpty() && DKScoreType.SAFETY.steps.first() == 1.0 }
        assertEquals(listOf(1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0, 10.0), DKScoreType.SPEEDING.steps)
        // The SPEEDING range ends at its last step, 10.0, compared with delta 0.0 so it must match
        // exactly.
        assertEquals(10.0, DKScoreType.SPEEDING.range.endInclusive, 0.0)
    }

    @Test
    fun theLogFileIsSharedZippedAndItsRequestSendsTheDiagnosis() {
        logIn()
        // The shadow environment reports external storage as mounted before logging is turned on.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        DriveKit.enableLogging()
        DriveKitLog.i("DriveKitCoreTest", "a line to share")
        // The line reaches the file in the background, so the test waits for a non-empty log- file
        // before sharing.
        idleUntil { DriveKitLog.logDirectory?.listFiles()?.any { it.name.startsWith("log-") && it.length() > 0 } == true }
        // The upload count before sharing lets the final wait tell a new diagnosis upload from
        // earlier ones.
        val before = requests("POST", "/driver/diagnosis").size

        // The returned URI has authority packageName plus ".provider" and a path ending in the zip
        // name; the zip itself sits in logDirectory and must hold at least one log- entry.
        val uri = DriveKitLog.getLogUriFile(app)!!
        assertEquals("${app.packageName}.provider", uri.authority)
        assertTrue(uri.path!!.endsWith(DriveKitLog.ZIP_FILENAME))
        ZipFile(File(DriveKitLog.logDirectory, DriveKitLog.ZIP_FILENAME)).use { zip ->
            assertTrue(zip.entries().toList().any { it.name.startsWith("log-") })
        }
        // the send ends here, so that no later reset cancels it while it is in flight
        idleUntil { requests("POST", "/driver/diagnosis").size > before && !SdkDiagnosis.sending }
    }
}
