package com.melnebex.drivekit.vehicle.manager

import java.io.Serializable
import java.util.Date

/**
 * One odometer reading as the server gives it.
 */
data class VehicleOdometerHistoryResponse(
    val historyId: Int = 0,
    val distance: Double = 0.0,
    val analyzedDistance: Double = 0.0,
    val offsetDistance: Double = 0.0,
    val realDistance: Double = 0.0,
    val yearAnalyzedDistance: Double = 0.0,
    val updateDate: Date? = null
) : Serializable
