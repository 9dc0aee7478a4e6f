/*
 * Derives a per-crash key by appending the crash id to a fixed prefix.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback;

public abstract class FeedbackKeys {

    public static String buildKey(CrashDetectionFeedbackData feedbackData) {
        return "drivekit-post-crash-feedback-" + feedbackData.getCrashId();
    }
}
