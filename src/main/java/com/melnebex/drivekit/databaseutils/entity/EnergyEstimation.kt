package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

/**
 * Energy figures of a trip.
 */
data class EnergyEstimation(
    val energy: Double,
    val energyOpti: Double,
    val energyConsumption: Double,
    val energyOptiConsumption: Double
) : Serializable
