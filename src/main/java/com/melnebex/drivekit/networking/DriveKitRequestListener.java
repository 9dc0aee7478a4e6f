package com.melnebex.drivekit.networking;

import d8.VolleyError;

/**
 * Both callbacks receive the request URL, so one listener can serve several requests.
 */
public interface DriveKitRequestListener {
    void onResponse(String url, String response);

    void onErrorResponse(String url, VolleyError error);
}
