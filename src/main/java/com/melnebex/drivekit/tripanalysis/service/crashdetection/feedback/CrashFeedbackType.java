package com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback;

/**
 * The user's answer to a crash notification; NO_FEEDBACK when none came.
 */
public enum CrashFeedbackType {
    /**
     * NO_CRASH and CRASH_CONFIRMED are the only answers a user gives.
     */
    NO_FEEDBACK, NO_CRASH, CRASH_CONFIRMED
}
