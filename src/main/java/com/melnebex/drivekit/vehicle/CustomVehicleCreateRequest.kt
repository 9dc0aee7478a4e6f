/*
 * Handles the server's answer to a custom vehicle creation. On success it builds a local Vehicle
 * from the caller's characteristics, id and name, stores it and reports SUCCESS. A refusal or a
 * transport failure reports a failure status with an empty Vehicle. Each path ends with a single
 * onCreated call on the listener.
 */
package com.melnebex.drivekit.vehicle

import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.networking.RequestListener
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess
import com.melnebex.drivekit.vehicle.manager.CustomVehicleCreateResponse
import com.melnebex.drivekit.vehicle.manager.VehicleCharacteristics
import com.melnebex.drivekit.vehicle.manager.VehicleManagerStatus

internal class CustomVehicleCreateRequest(private val characteristics: VehicleCharacteristics, private val name: String, private val id: String, private val listener: VehicleCreateListener) : RequestListener<Any>(CustomVehicleCreateResponse::class.java) {

    override fun onErrorResponse(statusCode: Int, errorType: RequestError, message: String) {
        DriveKitLog.e(
                "DriveKit Vehicle",
                "Failed to create custom vehicle with status code : $statusCode, errorType : $errorType and message : $message"
        )

        // An empty Vehicle is passed instead of null, so listeners must check the status before
        // reading it.
        listener.onCreated(VehicleManagerStatus.ERROR, Vehicle())
    }

    override fun onResponse(response: Any) {
        // The cast relies on the networking layer parsing the body into the
        // CustomVehicleCreateResponse class given to the superclass; any other type throws
        // ClassCastException.
        val customVehicleCreateResponse: CustomVehicleCreateResponse = response as CustomVehicleCreateResponse
        // A false status means the server rejected the vehicle, and errorCode then selects the
        // reported status.
        if (customVehicleCreateResponse.status) {
            val vehicle = Vehicle()
            // The stored id is the caller's id, not a value from the response.
            vehicle.vehicleId = id
            vehicle.brand = characteristics.brand
            vehicle.model = characteristics.model
            vehicle.version = characteristics.version
            vehicle.year = characteristics.year
            vehicle.typeIndex = characteristics.typeIndex
            vehicle.engineIndex = characteristics.engineIndex
            vehicle.power = characteristics.power
            vehicle.mass = characteristics.mass
            vehicle.engineDisplacement = characteristics.engineDisplacement
            vehicle.gearboxIndex = characteristics.gearboxIndex
            vehicle.consumption = characteristics.consumption
            vehicle.autoGearboxNumber = characteristics.autoGearboxNumber
            vehicle.frontTireSize = characteristics.frontTireSize
            vehicle.rearTireSize = characteristics.rearTireSize
            vehicle.length = characteristics.length
            vehicle.width = characteristics.width
            vehicle.height = characteristics.height
            vehicle.engineCylinderNb = characteristics.engineCylinderNb
            vehicle.driveWheels = characteristics.driveWheels
            vehicle.name = name
            // The vehicle is saved before the listener runs, so it is already in the database when
            // the listener is notified.
            DbVehicleAccess.saveVehicle(vehicle)
            listener.onCreated(VehicleManagerStatus.SUCCESS, vehicle)
        } else {
            listener.onCreated(
                    when (customVehicleCreateResponse.errorCode) {
                        // For example, errorCode 1 gives INVALID_CHARACTERISTICS and 2 gives
                        // VEHICLE_ID_ALREADY_USED, while 0, 3 or any other value falls through to
                        // ERROR.
                        1 -> VehicleManagerStatus.INVALID_CHARACTERISTICS
                        2 -> VehicleManagerStatus.VEHICLE_ID_ALREADY_USED
                        else -> VehicleManagerStatus.ERROR
                    },
                    Vehicle()
            )
        }
    }
}
