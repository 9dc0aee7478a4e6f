package com.melnebex.drivekit.vehicle.picker

import java.io.Serializable

/**
 * Characteristics of a vehicle version, shared by cars and trucks; dqIndex is the version's
 * reference on the server.
 */
data class VehicleBaseCharacteristics(
    val brand: String? = null,
    val model: String? = null,
    val version: String? = null,
    val year: String? = null,
    val typeIndex: Int = 0,
    val engineIndex: Int = 0,
    val power: Double = 0.0,
    val mass: Double = 0.0,
    val engineDisplacement: Double = 0.0,
    val gearboxIndex: Int = 0,
    val consumption: Double = 0.0,
    val autoGearboxNumber: Int = 0,
    val dqIndex: String = "",
    val frontTireSize: String? = null,
    val rearTireSize: String? = null,
    val length: Double = 0.0,
    val width: Double = 0.0,
    val height: Double = 0.0,
    val engineCylinderNb: Int = 0,
    val driveWheels: Int = 0
) : Serializable
