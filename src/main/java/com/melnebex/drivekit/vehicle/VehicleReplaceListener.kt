/*
 * Handles the server response to replacing an old vehicle with a car built from
 * CarCharacteristics. On success it deletes the old vehicle locally, builds the new one from the
 * characteristics plus the server's identifiers, saves it and passes it to the callback. On a
 * false status or a request error, the callback gets a status and null.
 */
package com.melnebex.drivekit.vehicle

import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.networking.RequestListener
import com.melnebex.drivekit.databaseutils.entity.Beacon
import com.melnebex.drivekit.databaseutils.entity.Bluetooth
import com.melnebex.drivekit.databaseutils.entity.DetectionMode
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess
import com.melnebex.drivekit.vehicle.manager.VehicleReplaceResponse
import com.melnebex.drivekit.vehicle.manager.VehicleReplaceStatus
import com.melnebex.drivekit.vehicle.picker.CarCharacteristics

internal class VehicleReplaceListener(
    private val oldVehicleId: String,
    private val carCharacteristics: CarCharacteristics,
    private val name: String,
    private val liteConfig: Boolean,
    private val callback: (VehicleReplaceStatus, Vehicle?) -> Unit
) : RequestListener<Any>(VehicleReplaceResponse::class.java) {

    override fun onErrorResponse(statusCode: Int, errorType: RequestError, message: String) {
        DriveKitLog.e(
            "DriveKit Vehicle",
            "Failed to replace car vehicle with status code : $statusCode, errorType : $errorType and message : $message"
        )
        // A 404 maps to INVALID_VEHICLE; every other failure code, for example 500, maps to ERROR.
        val status =
            if(statusCode == 404) VehicleReplaceStatus.INVALID_VEHICLE else VehicleReplaceStatus.ERROR
        callback.invoke(status, null)
    }

    override fun onResponse(response: Any?) {
        // The cast relies on VehicleReplaceResponse being the response class given to
        // RequestListener.
        val response = response as VehicleReplaceResponse
        if (response.status) {
            // remove old vehicle
            DbVehicleAccess.findVehicle(oldVehicleId).executeOne()?.let {
                DbVehicleAccess.deleteVehicle(it)
            }
            // generate new vehicle
            val vehicle =
                VehicleCharacteristicsMapper.toVehicle(carCharacteristics.base).apply {
                    vehicleId = response.vehicleId
                    // valueOf throws IllegalArgumentException if the returned mode name matches no
                    // DetectionMode constant.
                    detectionMode = DetectionMode.valueOf(response.detectionMode)
                    // The qualified this reads the listener's fields, since inside apply the bare
                    // names refer to the Vehicle's own properties.
                    name = this@VehicleReplaceListener.name
                    liteConfig = this@VehicleReplaceListener.liteConfig
                    response.beaconIdentifier?.let {
                        beacon = Beacon(
                            it.proximityUuid,
                            it.major,
                            it.minor,
                            it.uniqueId
                        )
                    }
                    response.bluetoothDeviceIdentifier?.let {
                        bluetooth = Bluetooth(macAddress = it.macAddress, name = it.name)
                    }
                }
            // save new vehicle
            DbVehicleAccess.saveVehicle(vehicle)
            callback.invoke(VehicleReplaceStatus.SUCCESS, vehicle)
        } else {
            callback.invoke(VehicleReplaceStatus.ERROR, null)
        }
    }
}
