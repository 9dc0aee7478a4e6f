/*
 * Shares one Volley request queue per process: getInstance builds a single VolleyManager under
 * double-checked locking, so later calls ignore their context, and the queue is only built, from
 * the application context, on first use.
 */
package com.melnebex.drivekit.networking.utils

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

class VolleyManager(context: Context) {

    private val requestQueue: RequestQueue by lazy {
        Volley.newRequestQueue(context.applicationContext)
    }

    fun <T> addToRequestQueue(req: Request<T>, shouldCache: Boolean = false) {
        // Caching is turned off unless the caller asks for it; true keeps the request's own
        // setting.
        if (!shouldCache) {
            req.setShouldCache(false)
        }
        requestQueue.add(req)
    }

    companion object {
        @Volatile
        private var INSTANCE: VolleyManager? = null

        fun getInstance(context: Context): VolleyManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: VolleyManager(context).also {
                    INSTANCE = it
                }
            }
        }
    }
}
