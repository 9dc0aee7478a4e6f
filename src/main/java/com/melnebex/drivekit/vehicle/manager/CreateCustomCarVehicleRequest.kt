/*
 * Serializable data holder that pairs a name and id with a VehicleCharacteristics value.
 */
package com.melnebex.drivekit.vehicle.manager

import java.io.Serializable

data class CreateCustomCarVehicleRequest(val name: String,
                                         val id: String,
                                         val characteristics: VehicleCharacteristics
) : Serializable{
}
