/*
 * Reports a cancelled trip to the server. The constructor turns the CancelTrip value into a
 * CancelTripRequest. send() then registers a result listener and queues an authenticated PUT, both
 * keyed by the local trip id.
 */
package com.melnebex.drivekit.tripanalysis.networking.cancelTrip

import com.melnebex.drivekit.core.networking.Method
import com.melnebex.drivekit.core.networking.NetworkingTaskManager
import com.melnebex.drivekit.tripanalysis.TripUrls
import com.melnebex.drivekit.tripanalysis.service.recorder.CancelTrip

class CancelTripSender(
    @JvmField val localTripId: String,
    cancelTripReason: CancelTrip) {

    /**
     * The reason string is the CancelTrip value's toString(), built once at construction.
     */
    val request = CancelTripRequest(reason = cancelTripReason.toString())

    fun send() {
        val cancelTripRequestListener =
            CancelTripRequestListener(CancelTripResultHandler(this))

        // Registered before addRequest, under the same key that is later given as the request
        // identifier.
        NetworkingTaskManager.registerRequestListener(
            TripUrls.getCancelTripKey(this.localTripId),
            cancelTripRequestListener
        )

        NetworkingTaskManager.addRequest(
            method = Method.PUT,
            url = TripUrls.getCancelTripUrl(this.localTripId),
            identifier = TripUrls.getCancelTripKey(this.localTripId),
            headers = null,
            params = null,
            body = this.request,
            needAuth = true
        )
    }

}
