/*
 * Serializable energy figures for one context id: distance, duration, energy and energy
 * consumption. Energy and consumption each come with an optimised counterpart.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AdvancedEnergyEstimation internal constructor(
    val contextId: Int,
    val distance: Double,
    val duration: Double,
    val energy: Double,
    val energyOpti: Double,
    val energyConsumption: Double,
    val energyOptiConsumption: Double): Serializable
