package com.melnebex.drivekit.core.diagnosis;

public final class LogFileRequestedReference extends yj.j_2 implements xj.a_2 {
    public LogFileRequestedReference(Object iVar) {
        // Bound reference to SdkDiagnosis.onLogFileRequested; the receiver must be an SdkDiagnosis
        // or the cast in invoke fails.
        super(0, iVar, SdkDiagnosis.class, "onLogFileRequested", "onLogFileRequested()V", 0);
    }

    @Override
    public final Object invoke() {
        ((SdkDiagnosis) receiver).onLogFileRequested();
        return ij.t_2.a;
    }
}
