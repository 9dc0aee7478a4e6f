package com.melnebex.drivekit.vehicle.manager

import java.io.Serializable

/**
 * Server reply to a replacement: the new vehicle's id and detection mode, and the beacon and
 * Bluetooth device moved over from the old vehicle.
 */
data class VehicleReplaceResponse(
    val vehicleId: String = "",
    val status: Boolean = false,
    val detectionMode: String = "DISABLED",
    val beaconIdentifier: BeaconIdentifier? = null,
    val bluetoothDeviceIdentifier: BluetoothDeviceIdentifier? = null
) : Serializable
