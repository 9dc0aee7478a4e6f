/*
 * Handles the server's answer to replacing a stored vehicle with a truck. On success it deletes
 * the old vehicle locally and builds the new one from the truck characteristics. It adds the id,
 * detection mode and any beacon or Bluetooth pairing returned by the server, saves the vehicle and
 * passes it to the callback. Failures pass null to the callback rather than an empty Vehicle.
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
import com.melnebex.drivekit.vehicle.picker.TruckCharacteristics

internal class TruckVehicleReplaceRequest(
    private val oldVehicleId: String,
    private val truckCharacteristics: TruckCharacteristics,
    private val name: String,
    private val callback: (VehicleReplaceStatus, Vehicle?) -> Unit
) : RequestListener<Any>(VehicleReplaceResponse::class.java) {

    override fun onErrorResponse(statusCode: Int, errorType: RequestError, message: String) {
        DriveKitLog.e(
                "DriveKit Vehicle",
                "Failed to replace truck vehicle with status code : $statusCode, errorType : $errorType and message : $message"
        )

        callback(
                when (statusCode) {
                    // A 404 means the vehicle to replace was not valid; every other code becomes
                    // ERROR.
                    404 -> VehicleReplaceStatus.INVALID_VEHICLE
                    else -> VehicleReplaceStatus.ERROR
                },
                null
        )
    }

    override fun onResponse(response: Any) {
        val vehicleReplaceResponse = response as VehicleReplaceResponse

        if (vehicleReplaceResponse.status) {
            // If the old vehicle is not found locally, nothing is deleted and the replacement
            // still goes ahead.
            DbVehicleAccess.findVehicle(oldVehicleId).executeOne()?.let { DbVehicleAccess.deleteVehicle(it) }

            val newVehicle = VehicleCharacteristicsMapper.toVehicle(truckCharacteristics.base)
            newVehicle.ptac = truckCharacteristics.ptac
            newVehicle.vehicleId = vehicleReplaceResponse.vehicleId
            // valueOf throws IllegalArgumentException unless the response string exactly matches a
            // DetectionMode constant name.
            newVehicle.detectionMode = DetectionMode.valueOf(vehicleReplaceResponse.detectionMode)
            newVehicle.name = name

            // The beacon and Bluetooth pairings are set only when the response includes them.
            vehicleReplaceResponse.beaconIdentifier?.let {
                newVehicle.beacon = Beacon(it.proximityUuid, it.major, it.minor, it.uniqueId)
            }

            vehicleReplaceResponse.bluetoothDeviceIdentifier?.let {
                newVehicle.bluetooth = Bluetooth(it.macAddress, it.name)
            }

            // The new vehicle is saved after the old one has been removed, so both never sit in
            // the local store at the same time through this path.
            DbVehicleAccess.saveVehicle(newVehicle)

            callback(VehicleReplaceStatus.SUCCESS, newVehicle)
        } else {
            callback(VehicleReplaceStatus.ERROR, null)
        }
    }
}
