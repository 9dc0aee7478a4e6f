/*
 * Receives the outcome of a crash data upload, parsed as CrashDetectionResponse, and passes it to
 * a CrashResponseHandler. Both outcomes reach the handler: an error passes a null response through
 * onFailure, so the request tag is unregistered either way.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.access.DriveKitAccess;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.networking.RequestListener;

public final class CrashRequestListener extends RequestListener {
    public final CrashResponseHandler responseHandler;

    public CrashRequestListener(CrashResponseHandler responseHandler) {
        super(CrashDetectionResponse.class);
        this.responseHandler = responseHandler;
    }

    @Override
    public final void onErrorResponse(int statusCode, RequestError errorType, String message) {
        DriveKitLog.INSTANCE.e("DriveKit Trip Analysis",
                "CrashDetection request failed with status code " + statusCode + " and message : " + message);
        CrashResponseHandler.onFailure(responseHandler);
        // A 403 or 422 status also refreshes the access rights, after the handler has run.
        if (statusCode == 403 || statusCode == 422) {
            DriveKitAccess.INSTANCE.updateAccessRights();
        }
    }

    @Override
    public final void onResponse(Object o) {
        // The cast relies on the response type registered in the constructor.
        CrashDetectionResponse response = (CrashDetectionResponse) o;
        DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Crash data successfully sent");
        responseHandler.onResponse(response);
    }
}
