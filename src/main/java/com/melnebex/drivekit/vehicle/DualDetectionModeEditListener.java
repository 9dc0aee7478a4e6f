/*
 * Applies the same mapping as the single detection mode edit, for the request that changes two
 * detection modes. Errors are logged and reported as ERROR, and any reply as SUCCESS, through the
 * shared DetectionModeListener.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.networking.RequestListener;
import com.melnebex.drivekit.vehicle.manager.DetectionModeStatus;

public final class DualDetectionModeEditListener extends RequestListener {
    public final DetectionModeListener detectionModeListener;

    public DualDetectionModeEditListener(DetectionModeListener detectionModeListener) {
        // Object is the response type because onResponse ignores the body.
        super(Object.class);
        this.detectionModeListener = detectionModeListener;
    }

    @Override
    public final void onErrorResponse(int statusCode, RequestError errorType, String message) {
        DriveKitLog.INSTANCE.e(
            "DriveKit Vehicle",
            "Failed to edit two detection modes with status code : " + statusCode + ", errorType : " + errorType
                    + " and message : " + message
        );
        // Failures are not told apart by status code; each one is reported as ERROR.
        detectionModeListener.onResult(DetectionModeStatus.ERROR);
    }

    @Override
    public final void onResponse(Object response) {
        detectionModeListener.onResult(DetectionModeStatus.SUCCESS);
    }
}
