package com.melnebex.drivekit.vehicle.picker

import java.io.Serializable

/**
 * A version offered by the picker and its reference on the server.
 */
data class VehicleVersion(val version: String, val dqIndex: String) : Serializable
