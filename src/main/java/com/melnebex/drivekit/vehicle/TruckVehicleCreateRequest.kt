/*
 * Handles the server's answer to a truck creation. On success it maps the base characteristics to
 * a Vehicle and adds the ptac, detection mode, name and the vehicleId returned by the server. It
 * then saves the vehicle and reports SUCCESS. Every other outcome reports a failure status with an
 * empty Vehicle.
 */
package com.melnebex.drivekit.vehicle

import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.networking.RequestListener
import com.melnebex.drivekit.databaseutils.entity.DetectionMode
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess
import com.melnebex.drivekit.vehicle.manager.VehicleCreateResponse
import com.melnebex.drivekit.vehicle.manager.VehicleManagerStatus
import com.melnebex.drivekit.vehicle.picker.TruckCharacteristics

internal class TruckVehicleCreateRequest(
    private val characteristics: TruckCharacteristics,
    private val name: String,
    private val detectionMode: DetectionMode,
    private val listener: VehicleCreateListener
) : RequestListener<Any>(VehicleCreateResponse::class.java) {

    override fun onErrorResponse(statusCode: Int, errorType: RequestError, message: String) {
        DriveKitLog.e(
                "DriveKit Vehicle",
                "Failed to create truck vehicle with status code : $statusCode, errorType : $errorType and message : $message"
        )

        // HTTP 403 maps to ONLY_ONE_GPS_VEHICLE_ALLOWED and 404 to UNKNOWN_VEHICLE, while any
        // other code, such as 500, maps to ERROR.
        listener.onCreated(
                when (statusCode) {
                    403 -> VehicleManagerStatus.ONLY_ONE_GPS_VEHICLE_ALLOWED
                    404 -> VehicleManagerStatus.UNKNOWN_VEHICLE
                    else -> VehicleManagerStatus.ERROR
                },
                Vehicle()
        )
    }

    override fun onResponse(response: Any) {
        val vehicleCreateResponse: VehicleCreateResponse = response as VehicleCreateResponse

        // status is assigned exactly once in each branch of the if, which lets it be a val with
        // deferred initialisation.
        val status: VehicleManagerStatus
        val vehicle = if (vehicleCreateResponse.status) {
            status = VehicleManagerStatus.SUCCESS
            VehicleCharacteristicsMapper.toVehicle(characteristics.base).apply {
                ptac = characteristics.ptac
                // The qualified this is required because the apply receiver is a Vehicle with its
                // own detectionMode and name. Without it, these lines would assign the vehicle's
                // properties to themselves.
                detectionMode = this@TruckVehicleCreateRequest.detectionMode
                name = this@TruckVehicleCreateRequest.name
                // The id assigned by the server is used, not one chosen by the caller.
                vehicleId = vehicleCreateResponse.vehicleId
                // The vehicle is saved inside apply, after all of its fields have been set.
                DbVehicleAccess.saveVehicle(this)
            }
        } else {
            status = VehicleManagerStatus.ERROR
            Vehicle()
        }
        listener.onCreated(status, vehicle)
    }
}
