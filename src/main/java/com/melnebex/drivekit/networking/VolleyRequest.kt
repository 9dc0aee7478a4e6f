/*
 * Volley request whose reply is decoded to a plain string and passed, with its identifier, to a
 * DriveKitRequestListener, so one listener can serve several requests. The body and headers are
 * fixed at construction.
 */
package com.melnebex.drivekit.networking

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

internal class VolleyRequest(
    method: Int,
    url: String,
    errorListener: Response.ErrorListener,
    private val identifier: String,
    private val body: String?,
    private val listener: DriveKitRequestListener,
    private val requestHeaders: Map<String, String>) : Request<String>(method, url, errorListener) {

    override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
        try {
            val json = String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)))
            return Response.success(json, HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: UnsupportedEncodingException) {
            return Response.error(
                ParseError(
                    e
                )
            )
        }
    }

    override fun deliverResponse(response: String) {
        listener.onResponse(identifier, response)
    }

    override fun getBody(): ByteArray {
        // A null or empty body string counts as no body, falling back to the superclass body or an
        // empty array.
        return if(body.isNullOrEmpty()) super.getBody() ?: ByteArray(0) else body.toByteArray()
    }

    override fun getHeaders(): Map<String, String> {
        // Headers come only from the map supplied at construction.
        return requestHeaders
    }
}
