/*
 * Crash feedback settings: one notification plus a velocity threshold that defaults to 0.0.
 */
package com.melnebex.drivekit.tripanalysis.model.crashdetection

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class DKCrashFeedbackConfig(
    val notification: DKCrashFeedbackNotification,
    val crashVelocityThreshold: Double = 0.0
) : Serializable
