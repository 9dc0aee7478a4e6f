/*
 * Eco-driving scores of an analysed trip, field for field like the stored EcoDriving; @Keep keeps
 * its names through shrinking.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EcoDriving(
    val score: Double,
    val scoreMain: Double,
    val scoreAccel: Double,
    val scoreDecel: Double,
    val stdDevAccel: Double,
    val stdDevMain: Double,
    val stdDevDecel: Double,
    val energyClass: Int
) : Serializable
