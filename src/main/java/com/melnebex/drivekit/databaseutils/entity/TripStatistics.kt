package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

/**
 * Durations, distance and conditions of a trip.
 */
data class TripStatistics(
    val duration: Double,
    val drivingDuration: Double,
    val idlingDuration: Double,
    val drivingPercentage: Double,
    val idlingPercentage: Double,
    val distance: Double,
    val speedMean: Double,
    val subdispNb: Int,
    val day: Boolean,
    val meteo: Int,
    val weekday: Boolean
) : Serializable
