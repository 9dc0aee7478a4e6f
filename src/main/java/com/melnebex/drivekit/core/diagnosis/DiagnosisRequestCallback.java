/*
 * Adapts a DiagnosisCallback into the one-argument Kotlin function that
 * DiagnosisEventsRequestListener takes. This lets the status of a diagnosis upload travel back to
 * whoever started it.
 */
package com.melnebex.drivekit.core.diagnosis;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DiagnosisRequestCallback extends Lambda<Unit> implements Function1<DiagnosisEventStatus, Unit> {
    public final Function1<DiagnosisEventStatus, Unit> callback;

    public DiagnosisRequestCallback(DiagnosisCallback diagnosisCallback) {
        // Arity 1 matches the single DiagnosisEventStatus argument of Function1.
        super(1);
        this.callback = diagnosisCallback;
    }

    // Stops listening for the diagnosis request before passing its status on.
    @Override
    public final Unit invoke(DiagnosisEventStatus status) {
        NetworkingTaskManager.INSTANCE.unregisterRequestListener("drivekit-diagnosis");
        callback.invoke(status);
        return Unit.INSTANCE;
    }
}
