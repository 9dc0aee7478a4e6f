/*
 * Serializable crash-feedback record pairing a crash id and date with the feedback type, severity
 * and attached GPS sensor samples.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

@Keep
data class CrashDetectionFeedbackData(
        val crashId: String,
        val date: Date,
        val feedback: CrashFeedbackType,
        val severity: CrashFeedbackSeverity,
        val gps: FeedbackSensorData
): Serializable
