/*
 * Posts the given diagnosis events to the diagnosis endpoint through the Volley request queue at
 * logout. Nothing is sent if the user is not connected or the list is empty. Each event becomes an
 * EventData with its date in backend format, and the outcome is only logged, never returned to the
 * caller.
 */
package com.melnebex.drivekit.core.diagnosis

import com.android.volley.DefaultRetryPolicy
import com.android.volley.VolleyError
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitCoreConstants
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.extension.DKDateUtils
import com.melnebex.drivekit.networking.PostRequest
import com.melnebex.drivekit.networking.utils.VolleyManager

object DiagnosisEventUploader {
    @JvmName("sendEventsOnLogout\$Core_release")
    internal fun sendEventsOnLogout(events: List<Event>) {
        if (DriveKit.isUserConnected() && events.isNotEmpty()) {
            val header = HashMap<String, String>()
            // The Authorization header is added only when a token exists; otherwise the request
            // goes out without it.
            DriveKit.token?.let {
                header["Authorization"] = it
            }
            val url = DriveKitCoreConstants.diagnosisUrl
            val volleyManager = VolleyManager.getInstance(DriveKit.applicationContext)
            val postRequest = PostRequest(
                    url,
                    Any::class.java,
                    this::onSendSuccess,
                    this::onSendError,
                    DiagnosisData(events.map { EventData(DKDateUtils.toDriveKitBackendFormat(it.date), it.name, it.value) }),
                    header
            )
            // Single attempt, no retry
            postRequest.setRetryPolicy(DefaultRetryPolicy(2500, 0, 1.0f))
            // The request is queued asynchronously, so the method returns before any response and
            // one of the two callbacks below runs later.
            volleyManager.addToRequestQueue(postRequest)
        }
    }

    private fun onSendSuccess(response: Any) {
        DriveKitLog.i("DriveKit Core", "Diagnosis events sent due to logout")
    }

    private fun onSendError(error: VolleyError) {
        DriveKitLog.e("DriveKit Core", "Couldn't send diagnosis events on logout for reason: $error")
    }
}
