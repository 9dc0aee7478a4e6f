package com.melnebex.drivekit.networking;

import com.android.volley.VolleyError;

/**
 * Both callbacks receive the request URL, so one listener can serve several requests.
 */
public interface DriveKitRequestListener {
    void onResponse(String url, String response);

    void onErrorResponse(String url, VolleyError error);
}
