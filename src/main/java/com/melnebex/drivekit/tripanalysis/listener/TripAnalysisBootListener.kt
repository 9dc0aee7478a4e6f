/*
 * On device boot, resubmits a trip saved under a shared-preferences key and re-registers a
 * geofence from saved coordinates, but only when DriveKit is configured; otherwise it just logs.
 * The trip is read back as a PostGeneric and handed to TripPoster with two companion callbacks: on
 * success nothing happens, and on failure the trip's local id is logged. The saved trip entry is
 * deleted after the post call even when reading it yields null or the post fails.
 */
package com.melnebex.drivekit.tripanalysis.listener

import com.android.volley.VolleyError
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils
import com.melnebex.drivekit.core.networking.errorMessage
import com.melnebex.drivekit.core.receiver.BootListener
import com.melnebex.drivekit.tripanalysis.entity.PostGeneric
import com.melnebex.drivekit.tripanalysis.entity.PostGenericResponse
import com.melnebex.drivekit.tripanalysis.networking.TripPoster
import com.melnebex.drivekit.tripanalysis.service.autostart.GeofenceManager
import com.melnebex.drivekit.tripanalysis.service.recorder.State
import com.melnebex.drivekit.tripanalysis.service.recorder.TripRecorder

/**
 * Listener for reboot events: sends the saved temporary trip for analysis and restores the geozone geofence.
 */
class TripAnalysisBootListener : BootListener {

    override fun onBoot() {
        if (DriveKit.isConfigured()) {
            val sharedPreferencesUtils = DriveKitSharedPreferencesUtils
            // If the recorder state is anything other than INACTIVE, the saved trip is neither
            // posted nor removed, so it stays for a later boot.
            if (sharedPreferencesUtils.contains("drivekit-temporary-trip") && TripRecorder.recorderStateManager.state == State.INACTIVE) {
                // A null result skips the post but still reaches the removal below.
                val trip = sharedPreferencesUtils.getSerializable("drivekit-temporary-trip", PostGeneric::class.java)
                trip?.let {
                    TripPoster.postTrip(it, { response ->
                        onTemporaryTripSent(response)
                    }, { error ->
                        logAnalysisError(it, error)
                    }, false)
                }
                sharedPreferencesUtils.remove("drivekit-temporary-trip")
            }

            if (sharedPreferencesUtils.contains("drivekit-geozone-latitude") &&
                sharedPreferencesUtils.contains("drivekit-geozone-longitude")
                ) {
                // Both keys must exist; each stored string must parse as a double or this throws.
                GeofenceManager.addGeofence(
                    sharedPreferencesUtils.getString("drivekit-geozone-latitude")!!.toDouble(),
                    sharedPreferencesUtils.getString("drivekit-geozone-longitude")!!.toDouble()
                )
            }
        } else {
            DriveKitLog.i(
                "DriveKit Trip Analysis",
                "Reboot (BroadcastReceiver): DriveKit is not initialized"
            )
        }
    }

    companion object {

        private fun onTemporaryTripSent(tripPostResponse: PostGenericResponse) {

        }

        /**
         * The error may be null; the errorMessage extension builds the logged text from the error
         * and the message naming the trip.
         */
        private fun logAnalysisError(postGeneric: PostGeneric, error: VolleyError?) {
            DriveKitLog.i(
                "DriveKit Trip Analysis",
                error.errorMessage("The saved trip \"${postGeneric.smartphoneData.localTripId}\" cannot be analyzed yet after reboots")
            )
        }
    }

}
