package com.melnebex.drivekit.vehicle.manager

import java.io.Serializable
import java.util.Date

/**
 * Odometer of a vehicle as the server gives it, with its readings.
 */
data class VehicleOdometerResponse(
    val distance: Double = 0.0,
    val analyzedDistance: Double = 0.0,
    val realDistance: Double = 0.0,
    val offsetDistance: Double = 0.0,
    val yearAnalyzedDistance: Double = 0.0,
    val estimatedYearDistance: Double = 0.0,
    val estimatedYearNbTrip: Int = 0,
    val updateDate: Date? = null,
    val histories: List<VehicleOdometerHistoryResponse> = listOf()
) : Serializable
