/*
 * Turns the network result of a diagnosis events request into a DiagnosisEventStatus and hands it
 * to the wrapped function. Any response counts as success. Failures are logged and mapped by HTTP
 * status code.
 */
package com.melnebex.drivekit.core.diagnosis;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.networking.RequestListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiagnosisEventsRequestListener extends RequestListener {

    public final Function1<DiagnosisEventStatus, Unit> callback;

    public DiagnosisEventsRequestListener(DiagnosisRequestCallback callback) {
        super(Object.class);
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(int statusCode, RequestError errorType, String message) {
        DriveKitLog.INSTANCE.e("DriveKit Core", "Diagnosis events request failed with status code " + statusCode + " and message : " + message);
        DiagnosisEventStatus status = DiagnosisEventStatus.FAILED_TO_SEND_EVENTS;
        // Only a 400 means invalid data; any other code, such as 401 or 500, stays
        // FAILED_TO_SEND_EVENTS.
        if (statusCode == 400) {
            status = DiagnosisEventStatus.INVALID_DATA;
        }
        callback.invoke(status);
    }

    @Override
    public final void onResponse(Object response) {
        callback.invoke(DiagnosisEventStatus.SUCCESS);
    }
}
