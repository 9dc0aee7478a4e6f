package com.melnebex.drivekit.tripanalysis.model.crashdetection;

import androidx.annotation.Keep;

/**
 * [CrashFeedbackStatus] describes the crash feedback status.
 * - [SUCCESS] when the feedback have been sent to DK API.
 * - [FAILED] when the feedback have failed to be transmitted.
 * - [CRASH_NOT_RELATED_TO_USER] when the crashId is not related to the user sending the feedback.
 * - [CRASH_NOT_FOUND] when the crashId does not exist in backend.
 */
@Keep
public enum CrashFeedbackStatus {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes any ordinal-based
     * mapping.
     */
    SUCCESS,
    FAILED,
    CRASH_NOT_RELATED_TO_USER,
    CRASH_NOT_FOUND
}
