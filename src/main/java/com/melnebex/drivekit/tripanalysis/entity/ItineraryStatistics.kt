package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Durations in seconds, distance in metres, mean speed in km/h.
 */
@Keep
data class ItineraryStatistics(
    val tripDuration: Double,
    val drivingDuration: Double,
    val idlingDuration: Double,
    val drivingPercentage: Double,
    val idlingPercentage: Double,
    val distance: Double,
    val speedMean: Double,
    val subdispNb: Int,
    val day: Boolean,
    val meteo: Int,
    val weekDay: Boolean,
    val transportationMode: Int
) : Serializable
