package com.melnebex.drivekit.vehicle.picker

import java.io.Serializable

/**
 * Server reply to a versions query: labels and references at the same positions.
 */
data class VehicleVersionsResponse(
    val versions: List<String> = listOf(),
    val dqIndexes: List<String> = listOf()
) : Serializable
