/*
 * Serializable data holder describing a car to create; detection mode and type are free strings
 * and are not checked here.
 */
package com.melnebex.drivekit.vehicle.manager

import java.io.Serializable

data class CreateCarVehicleRequest (val defaultVehicle: Boolean,
                                    val detectionMode: String,
                                    val modelRef: String,
                                    val name: String,
                                    val type: String):Serializable{
}
