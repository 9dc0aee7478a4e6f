/*
 * Wraps a string-bodied Volley request and queues it as soon as the wrapper is constructed.
 * Success and failure both go to the same listener, each tagged with the identifier, and cancel()
 * withdraws the queued request.
 */
package com.melnebex.drivekit.networking

import android.content.Context

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.melnebex.drivekit.networking.utils.VolleyManager

class DriveKitRequest(
    method: Int,
    url: String,
    private val identifier: String,
    body: String?,
    private val listener: DriveKitRequestListener,
    requestHeaders: Map<String, String>,
    private val applicationContext: Context,
    private val timeoutMs: Int = 15000
) {

    private val request: VolleyRequest = VolleyRequest(
        method = method,
        url = url,
        errorListener = Response.ErrorListener { error ->
            listener.onErrorResponse(
                identifier,
                error
            )
        },
        identifier = this.identifier,
        body = body,
        listener = listener,
        requestHeaders = requestHeaders
    )

    init {
        send()
    }

    private fun send() {
        // Allows one retry with backoff multiplier 1.0. With the default 15000 ms, the first
        // attempt times out after 15 s and the retry after 30 s.
        request.setRetryPolicy(DefaultRetryPolicy(timeoutMs, 1, 1.0f))
        VolleyManager.getInstance(applicationContext).addToRequestQueue(request)
    }

    fun cancel() {
        request.cancel()
    }

}
