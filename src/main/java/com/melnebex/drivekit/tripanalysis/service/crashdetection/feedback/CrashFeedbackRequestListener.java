/*
 * Turns the network outcome of a crash feedback request into a CrashFeedbackStatus and hands it to
 * the CrashFeedbackSender that made the request. Each success or error callback makes exactly one
 * handleStatus call, which then informs the listeners and wakes the waiting thread.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.networking.RequestListener;
import com.melnebex.drivekit.tripanalysis.model.crashdetection.CrashFeedbackStatus;

import java.net.HttpURLConnection;

public final class CrashFeedbackRequestListener extends RequestListener {
    public static final int version = 0;
    public final CrashFeedbackSender feedbackListener;

    public CrashFeedbackRequestListener(CrashFeedbackSender feedbackListener) {
        // The response type is declared as CrashDetectionFeedbackResponse, but onResponse never
        // reads the response body and only reports success.
        super(CrashDetectionFeedbackResponse.class);
        this.feedbackListener = feedbackListener;
    }

    @Override
    public final void onErrorResponse(int statusCode, RequestError requestError, String message) {
        DriveKitLog.INSTANCE.e("DriveKit Trip Analysis",
                "CrashDetectionFeedback request failed with status code " + statusCode + " and message : " + message);
        CrashFeedbackStatus feedbackStatus;
        // HTTP 403 maps to CRASH_NOT_RELATED_TO_USER and 404 maps to CRASH_NOT_FOUND, while any
        // other code, such as 500, becomes FAILED.
        switch (statusCode) {
            case HttpURLConnection.HTTP_FORBIDDEN:
                feedbackStatus = CrashFeedbackStatus.CRASH_NOT_RELATED_TO_USER;
                break;
            case HttpURLConnection.HTTP_NOT_FOUND:
                feedbackStatus = CrashFeedbackStatus.CRASH_NOT_FOUND;
                break;
            default:
                feedbackStatus = CrashFeedbackStatus.FAILED;
                break;
        }
        feedbackListener.handleStatus(feedbackStatus);
    }

    @Override
    public final void onResponse(Object response) {
        DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "CrashDetectionFeedback request succeed");
        feedbackListener.handleStatus(CrashFeedbackStatus.SUCCESS);
    }
}
