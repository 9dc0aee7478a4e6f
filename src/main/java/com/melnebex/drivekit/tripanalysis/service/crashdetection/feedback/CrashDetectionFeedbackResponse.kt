/*
 * Module-internal carrier of a crash-feedback response's single message string.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback

import androidx.annotation.Keep

@Keep
internal data class CrashDetectionFeedbackResponse(
    val message: String
)
