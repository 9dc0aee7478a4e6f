/*
 * Shared Android setup for trip-recording tests, used as CrashDetectionTest does: call
 * prepareRecordingDevice, then set the API key and user id and wait for onConnected.
 * prepareRecordingDevice runs WorkManager synchronously, points the SDK at the stub, grants
 * location, turns GPS on and posts a battery level before initialising DriveKit, so a trip started
 * afterwards finds the device ready. Road then moves the clock forward by feeding one location a
 * second.
 */
package com.melnebex.drivekit.tripanalysis

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import backendstub.BackendStub
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.driver.UpdateUserIdStatus
import com.melnebex.drivekit.core.driver.deletion.DeleteAccountStatus
import com.melnebex.drivekit.core.networking.DriveKitListener
import com.melnebex.drivekit.core.networking.RequestError
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Android's part for the recording tests: location granted, GPS on, battery at 80 %, and DriveKit
 * initialised against [stub]; [onConnected] runs when the driver is logged in.
 */
fun prepareRecordingDevice(app: Application, stub: BackendStub, onConnected: () -> Unit) {
    WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    DriveKit.config.baseUrl = stub.baseUrl()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    // Sticky, so a later registerReceiver with a null receiver for ACTION_BATTERY_CHANGED returns
    // this intent: level 80 of scale 100.
    @Suppress("DEPRECATION")
    app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("scale", 100))
    DriveKit.initialize(app, object : DriveKitListener {
        override fun onConnected() = onConnected()
        override fun onDisconnected() {}
        override fun userIdUpdateStatus(status: UpdateUserIdStatus, identifier: String?) {}
        override fun onAuthenticationError(error: RequestError) {}
        override fun onAccountDeleted(status: DeleteAccountStatus) {}
    })
}

/** GPS fixes through the LocationManager shadow: one a second, heading north, each followed by a second of the main looper. */
class Road(private val app: Application) {
    /**
     * Location time in epoch ms; each simulated second adds 1000 before the location is sent.
     */
    private var fixTime = 1_700_000_000_000L

    fun drive(seconds: Int, speedKmh: Double) = repeat(seconds) {
        fixTime += 1000
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // Latitude rises 1e-7 degrees per ms, 1e-4 a second: after 3 seconds the offset is
            // 3000 ms and latitude is 48.8503.
            latitude = 48.85 + (fixTime - 1_700_000_000_000L) * 1e-7
            longitude = 2.35
            // km/h divided by 3.6 gives m/s: 90 km/h becomes 25 m/s.
            speed = (speedKmh / 3.6).toFloat()
            accuracy = 5f
            time = fixTime
            // Epoch time comes from fixTime while elapsed time comes from the looper-driven
            // SystemClock, so the two clocks advance separately.
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        })
        // Each location is followed by one second of looper time, so timers in the recorder fire
        // between locations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
