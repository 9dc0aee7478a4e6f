/*
 * Serializable wrapper that holds safety results as a list of SafetyContext entries.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AdvancedSafety internal constructor(val safetyContext: List<SafetyContext>): Serializable
