/*
 * Eco-driving scores for one road context; unlike the stored EcoDrivingContext, it has no itinId
 * or uniqueId.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EcoDrivingContext(
    val contextId: Int,
    val distance: Double,
    val duration: Double,
    val efficiencyScore: Double,
    val scoreAccel: Double,
    val scoreMain: Double,
    val scoreDecel: Double
) : Serializable
