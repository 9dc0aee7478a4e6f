/*
 * Wraps onLogFileRequested on a given receiver as a no-argument function returning Unit; the
 * receiver must be an SdkDiagnosis, or invoke fails with ClassCastException.
 */
package com.melnebex.drivekit.core.diagnosis;

public final class LogFileRequestedReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public LogFileRequestedReference(Object receiver) {
        super(0, receiver, SdkDiagnosis.class, "onLogFileRequested", "onLogFileRequested()V", 0);
    }

    @Override
    public final Object invoke() {
        ((SdkDiagnosis) receiver).onLogFileRequested();
        return kotlin.Unit.INSTANCE;
    }
}
