/*
 * Handles the server's answer to unpairing a vehicle's Bluetooth device. Any successful reply
 * clears the bluetooth field on the given Vehicle, saves it and completes with SUCCESS. A failure
 * completes with UNKNOWN_VEHICLE for 404 or with ERROR for any other code.
 */
package com.melnebex.drivekit.vehicle

import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.networking.RequestListener
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess
import com.melnebex.drivekit.vehicle.manager.bluetooth.VehicleRemoveBluetoothStatus

internal class VehicleBluetoothRemoveRequest(private val vehicle: Vehicle, private val listener: BluetoothRemoveResponder) : RequestListener<Any>(Any::class.java) {

    override fun onErrorResponse(statusCode: Int, errorType: RequestError, message: String) {
        DriveKitLog.e(
                "DriveKit Vehicle",
                "Failed to remove bluetooth to vehicle with status code : $statusCode, errorType : $errorType and message : $message"
        )

        listener.complete(
                when (statusCode) {
                    404 -> VehicleRemoveBluetoothStatus.UNKNOWN_VEHICLE
                    else -> VehicleRemoveBluetoothStatus.ERROR
                }
        )
    }

    override fun onResponse(response: Any) {
        // The local vehicle changes only after the server confirms, so after a failure the stored
        // pairing stays as it was.
        vehicle.bluetooth = null
        DbVehicleAccess.saveVehicle(vehicle)
        listener.complete(VehicleRemoveBluetoothStatus.SUCCESS)
    }
}
