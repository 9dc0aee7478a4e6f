package com.melnebex.drivekit.core

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.work.testing.WorkManagerTestInitHelper
import backendstub.BackendStub
import com.google.gson.Gson
import com.melnebex.drivekit.core.networking.Method
import com.melnebex.drivekit.core.networking.NetworkTask
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A request queued in an earlier process is sent when the queue starts again. The instrumented
 * package gives this class its own sandbox, so the queue starts here for the first time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.melnebex.drivekit.core.networking"])
class NetworkingQueueRestartTest {

    @Test
    fun aQueuedRequestSurvivesARestartOfTheQueue() {
        val app: Application = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        BackendStub.start().use { stub ->
            DriveKit.config.baseUrl = stub.baseUrl()
            // What the earlier process left: its token and its saved queue.
            val url = stub.baseUrl() + "/v2/drivekit/driver/access"
            val saved = listOf(NetworkTask(Method.GET, url, "drivekit-access", mutableMapOf(), null, true, 15000))
            // Written with commit(), which is synchronous, so the saved queue and token are in the
            // preferences before DriveKit.initialize reads them, as an earlier process would have
            // left them.
            app.getSharedPreferences("DriveKitPreferences", Context.MODE_PRIVATE).edit()
                .putString("drivekit-network-tasks", Gson().toJson(saved))
                .putString("drivekit-token", "token-of-the-earlier-process")
                .putBoolean("DriveKitEncryptedPreferencesError", true)
                .commit()

            DriveKit.initialize(app)
            val end = System.currentTimeMillis() + 10_000
            // Idles the main looper until the request reaches the stub or ten seconds pass; on
            // timeout, first() below throws instead.
            while (stub.received.none { it.path.endsWith("/driver/access") } && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            val sent = stub.received.first { it.path.endsWith("/driver/access") }
            // The request must carry the saved token, not a new one.
            assertEquals("token-of-the-earlier-process", sent.header("Authorization"))
        }
    }
}
