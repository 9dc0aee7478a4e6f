package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

/**
 * Eco-driving scores of a trip.
 */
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
