/*
 * Network callback for the cancel-trip request. The base class is given CancelTripResponse as the
 * response type. A successful response is logged with its message and reported to the handler as
 * NO_ERROR. An error is logged with its status code, error type and message, and reported as
 * FAILED_TO_SEND_REASON. Either way, the handler's handleStatus is called once per callback.
 */
package com.melnebex.drivekit.tripanalysis.networking.cancelTrip;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.networking.RequestListener;

import kotlin.jvm.internal.Intrinsics;

public final class CancelTripRequestListener extends RequestListener {
    public final CancelTripResultHandler handler;

    public CancelTripRequestListener(CancelTripResultHandler cancelTripResultHandler) {
        super(CancelTripResponse.class);
        // The handler must not be null, because both the success and the error paths report
        // through it.
        Intrinsics.checkNotNullParameter(cancelTripResultHandler, "listener");
        this.handler = cancelTripResultHandler;
    }

    public final void handleResponse(CancelTripResponse cancelTripResponse) {
        Intrinsics.checkNotNullParameter(cancelTripResponse, "response");
        DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Cancel trip success : " + cancelTripResponse.getMessage());
        this.handler.handleStatus(CancelTripStatus.NO_ERROR);
    }

    @Override
    public final void onErrorResponse(int statusCode, RequestError errorType, String message) {
        Intrinsics.checkNotNullParameter(errorType, "errorType");
        Intrinsics.checkNotNullParameter(message, "message");
        DriveKitLog.INSTANCE.e("DriveKit Trip Analysis", "Failed to send cancel trip reason : " + statusCode + ", errorType : " + errorType + " and message : " + message);
        this.handler.handleStatus(CancelTripStatus.FAILED_TO_SEND_REASON);
    }

    @Override
    public final void onResponse(Object obj) {
        // The response is cast to CancelTripResponse, which matches the class given to the
        // superclass. Any other type would throw ClassCastException.
        handleResponse((CancelTripResponse) obj);
    }
}
