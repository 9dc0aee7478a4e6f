package com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback;

/**
 * How serious the user says the crash was; NONE without feedback.
 */
public enum CrashFeedbackSeverity {
    /**
     * Ordered from least to most serious; NONE also stands for no answer.
     */
    NONE, MINOR, CRITICAL
}
