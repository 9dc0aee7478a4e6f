/*
 * Sends diagnosis events through NetworkingTaskManager, wrapping the caller's DiagnosisCallback in
 * a request callback and a listener. Events are mapped to EventData with backend-formatted dates.
 */
package com.melnebex.drivekit.core.diagnosis

import com.melnebex.drivekit.core.DriveKitCoreConstants
import com.melnebex.drivekit.core.extension.DKDateUtils
import com.melnebex.drivekit.core.networking.Method
import com.melnebex.drivekit.core.networking.NetworkingTaskManager

internal object DiagnosisRequestSender {

    @JvmStatic
    fun sendEvents(events: List<Event>, callback: DiagnosisCallback) {
        val requestCallback = DiagnosisRequestCallback(callback)
        val requestListener = DiagnosisEventsRequestListener(requestCallback)
        // Registered under the same "drivekit-diagnosis" tag that is passed to addRequest below,
        // before the request is added.
        NetworkingTaskManager.registerRequestListener("drivekit-diagnosis", requestListener)
        NetworkingTaskManager.addRequest(
                Method.POST,
                DriveKitCoreConstants.diagnosisUrl,
                "drivekit-diagnosis",
                null,
                null,
                DiagnosisData(events.map { EventData(DKDateUtils.toDriveKitBackendFormat(it.date), it.name, it.value) }),
                true
        )
    }
}
