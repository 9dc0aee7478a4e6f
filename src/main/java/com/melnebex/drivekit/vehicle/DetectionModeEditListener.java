/*
 * Reports the result of a detection mode edit request to a DetectionModeListener. Any error is
 * logged and becomes ERROR, and any reply becomes SUCCESS. Unlike the responder classes, nothing
 * here unregisters a request listener.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.networking.RequestListener;
import com.melnebex.drivekit.vehicle.manager.DetectionModeStatus;

public final class DetectionModeEditListener extends RequestListener {
    public final DetectionModeListener detectionModeListener;

    public DetectionModeEditListener(DetectionModeListener detectionModeListener) {
        // Object is the declared response type since the body is never read.
        super(Object.class);
        this.detectionModeListener = detectionModeListener;
    }

    @Override
    public final void onErrorResponse(int statusCode, RequestError errorType, String message) {
        DriveKitLog.INSTANCE.e(
            "DriveKit Vehicle",
            "Failed to edit detection mode with status code : " + statusCode + ", errorType : " + errorType
                    + " and message : " + message
        );
        // Every status code, including client errors such as 404, collapses to the single ERROR
        // value.
        detectionModeListener.onResult(DetectionModeStatus.ERROR);
    }

    @Override
    public final void onResponse(Object response) {
        detectionModeListener.onResult(DetectionModeStatus.SUCCESS);
    }
}
