/*
 * Serializable data holder for a Bluetooth MAC address and an optional name that may be null.
 */
package com.melnebex.drivekit.vehicle.manager

import java.io.Serializable

data class AddBluetoothRequest (val macAddress: String,
                                val name: String?):Serializable{
}
