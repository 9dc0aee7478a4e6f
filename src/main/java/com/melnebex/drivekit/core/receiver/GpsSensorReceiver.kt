/*
 * Listens for location-provider change broadcasts, reads whether the GPS provider is enabled, and
 * passes that state to each listener in the shared companion list. The broadcast is ignored unless
 * the context and intent are present, the action matches and a user is connected.
 */
package com.melnebex.drivekit.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build

import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.utils.DKWeakList

/**
 * Gps sensor receiver.
 *
 */
class GpsSensorReceiver : BroadcastReceiver() {
    companion object {
        @JvmField
        internal val gpsStateListeners: DKWeakList<GpsStateChangeListener> = DKWeakList()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null && intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
            if (DriveKit.isUserConnected()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Check that changes occured on default gps fix.
                    val providerName =
                        intent.getStringExtra(LocationManager.EXTRA_PROVIDER_NAME)
                    // On Android Q and later, changes that name another provider are skipped,
                    // while a missing provider name still reaches the check.
                    if (providerName != null && providerName != LocationManager.GPS_PROVIDER) return
                }
                val locationManager =
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // The state is read again from LocationManager rather than taken from the intent.
                val isGpsActivated =
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                gpsStateListeners.forEach {
                    it.onGpsStateChange(isGpsActivated)
                }
            }
        }
    }
}
