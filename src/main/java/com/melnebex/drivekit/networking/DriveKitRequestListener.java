package com.melnebex.drivekit.networking;

import com.android.volley.VolleyError;

/**
 * Both callbacks receive the request identifier, so one listener can serve several requests.
 */
public interface DriveKitRequestListener {
    void onResponse(String identifier, String response);

    void onErrorResponse(String identifier, VolleyError error);
}
