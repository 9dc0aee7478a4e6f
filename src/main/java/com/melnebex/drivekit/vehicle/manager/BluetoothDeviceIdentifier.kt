/*
 * Serializable Bluetooth device identity; unlike AddBluetoothRequest, its name cannot be null.
 */
package com.melnebex.drivekit.vehicle.manager

import java.io.Serializable

data class BluetoothDeviceIdentifier(
    val macAddress: String,
    val name:String) : Serializable{
}
