package com.melnebex.drivekit.networking

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.HashMap

open class PostRequest<I, T>(
    url: String, private val clazz: Type,
    private val listener: Response.Listener<T>, errorListener: Response.ErrorListener,
    private val data: I?,
    map: Map<String, String>
) : BaseRequest<T>(Request.Method.POST, url, errorListener, map) {

    private val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create()

    override fun parseNetworkResponse(response: NetworkResponse): Response<T> {
        try {
            // The charset comes from the Content-Type header, and Volley's parser falls back to
            // ISO-8859-1 when none is given.
            val json = String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)))
            return Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: UnsupportedEncodingException) {
            return Response.error(
                ParseError(
                    e
                )
            )
        }
    }

    override fun deliverResponse(response: T?) {
        listener.onResponse(response)
    }

    override fun getBody(): ByteArray {
        return data?.let {
            gson.toJson(data).toByteArray()
        } ?: run {
            // With no payload, the superclass body is sent, or an empty array when that is null,
            // so the returned array is never null.
            super.getBody() ?: ByteArray(0)
        }
    }

    override fun getBodyContentType(): String {
        return "application/json"
    }
}
