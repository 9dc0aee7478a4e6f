package com.melnebex.drivekit.vehicle.picker

import java.io.Serializable

/**
 * Server reply to a car characteristics query.
 */
data class CarVehiclePickerResponse(
    val brand: String? = null,
    val model: String? = null,
    val version: String? = null,
    val year: String? = null,
    val carTypeIndex: Int = 0,
    val carEngineIndex: Int = 0,
    val carPower: Double = 0.0,
    val carMass: Double = 0.0,
    val engineDisplacement: Double = 0.0,
    val carGearboxIndex: Int = 0,
    val carConsumption: Double = 0.0,
    val carAutoGearboxNumber: Int = 0,
    val dqIndex: String = "",
    val frontTireSize: String? = null,
    val rearTireSize: String? = null,
    val length: Double = 0.0,
    val width: Double = 0.0,
    val height: Double = 0.0,
    val engineCylinderNb: Int = 0,
    val driveWheels: Int = 0
) : Serializable
