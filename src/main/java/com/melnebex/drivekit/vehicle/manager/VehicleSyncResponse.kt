package com.melnebex.drivekit.vehicle.manager

import com.melnebex.drivekit.databaseutils.entity.DetectionMode
import java.io.Serializable

/**
 * One vehicle of the server's vehicle list. Every field has a default, so Gson builds it through
 * the no-argument constructor and a field the server leaves out keeps its default.
 */
data class VehicleSyncResponse(
    val vehicleId: String = "",
    val detectionMode: DetectionMode? = null,
    val name: String? = null,
    val brand: String? = null,
    val model: String? = null,
    val version: String? = null,
    val year: String? = null,
    val dqIndex: String? = null,
    val defaultVehicle: Boolean = false,
    val typeIndex: Int = 1,
    val engineIndex: Int = 1,
    val power: Double = 150.0,
    val mass: Double = 1400.0,
    val consumption: Double = 0.0,
    val autoGearboxNumber: Int = 0,
    val engineDisplacement: Double = 0.0,
    val gearboxIndex: Int = 0,
    val frontTireSize: String? = null,
    val rearTireSize: String? = null,
    val length: Double? = null,
    val width: Double? = null,
    val height: Double? = null,
    val engineCylinderNb: Int = 0,
    val driveWheels: Int = 0,
    val ptac: Double? = null,
    val beaconIdentifier: BeaconIdentifier? = null,
    val bluetoothDeviceIdentifier: BluetoothDeviceIdentifier? = null,
    val extraData: Map<String, String> = mapOf(),
    val status: String = "",
    val odometer: VehicleOdometerResponse? = null
) : Serializable
