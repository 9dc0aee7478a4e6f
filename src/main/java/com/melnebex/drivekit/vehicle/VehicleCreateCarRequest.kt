/*
 * Handles the server's answer to a car creation. On success it maps the base characteristics to a
 * Vehicle and sets the detection mode, name, liteConfig flag and the vehicleId returned by the
 * server. It then saves the vehicle and reports SUCCESS. Every other outcome reports a failure
 * status with an empty Vehicle, so callers must check the status first.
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
import com.melnebex.drivekit.vehicle.picker.CarCharacteristics

internal class VehicleCreateCarRequest(
    private val characteristics: CarCharacteristics,
    private val name: String,
    private val detectionMode: DetectionMode,
    private val liteConfig: Boolean,
    private val listener: VehicleCreateListener
) : RequestListener<Any>(VehicleCreateResponse::class.java) {

    override fun onErrorResponse(statusCode: Int, errorType: RequestError, message: String) {
        DriveKitLog.e(
            "DriveKit Vehicle",
            "Failed to create car vehicle with status code : $statusCode, errorType : $errorType and message : $message"
        )

        listener.onCreated(
            when (statusCode) {
                // As with truck creation, 403 gives ONLY_ONE_GPS_VEHICLE_ALLOWED, 404 gives
                // UNKNOWN_VEHICLE and any other code gives ERROR.
                403 -> VehicleManagerStatus.ONLY_ONE_GPS_VEHICLE_ALLOWED
                404 -> VehicleManagerStatus.UNKNOWN_VEHICLE
                else -> VehicleManagerStatus.ERROR
            },
            Vehicle()
        )
    }

    override fun onResponse(response: Any) {
        val vehicleCreateResponse: VehicleCreateResponse = response as VehicleCreateResponse
        if (vehicleCreateResponse.status) {
            val vehicle = VehicleCharacteristicsMapper.toVehicle(characteristics.base)
            vehicle.detectionMode = detectionMode
            vehicle.name = name
            // Of the handlers shown here, only car creation stores the liteConfig flag.
            vehicle.liteConfig = liteConfig
            vehicle.vehicleId = vehicleCreateResponse.vehicleId
            DbVehicleAccess.saveVehicle(vehicle)
            listener.onCreated(VehicleManagerStatus.SUCCESS, vehicle)
        } else {
            // A reply with a false status carries no error code, so it is always reported as
            // ERROR.
            listener.onCreated(VehicleManagerStatus.ERROR, Vehicle())
        }
    }
}
