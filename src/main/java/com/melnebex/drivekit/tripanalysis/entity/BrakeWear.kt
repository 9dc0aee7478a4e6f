/*
 * Serializable brake wear snapshot with front and rear values for each measure. Pad wear, distance
 * and autonomy are integers, while total wear and wear rate are doubles.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BrakeWear internal constructor(

    val frontBrakePadWear: Int,
    val rearBrakePadWear: Int,
    val frontBrakeDistance: Int,
    val rearBrakeDistance: Int,
    val frontBrakeAutonomy: Int,
    val rearBrakeAutonomy: Int,
    val frontBrakeTotalWear: Double,
    val rearBrakeTotalWear: Double,
    val frontBrakeWearRate: Double,
    val rearBrakeWearRate: Double) : Serializable
