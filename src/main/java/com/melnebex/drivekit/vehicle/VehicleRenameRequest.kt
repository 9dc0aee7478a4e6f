/*
 * Handles the server's answer to renaming a vehicle. On success it sets the new name on the given
 * Vehicle, saves it and completes with SUCCESS. A failure completes with UNKNOWN_VEHICLE for 404
 * or with ERROR otherwise, and the name is left unchanged.
 */
package com.melnebex.drivekit.vehicle

import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.networking.RequestListener
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess
import com.melnebex.drivekit.vehicle.manager.VehicleManagerStatus

internal class VehicleRenameRequest(private val vehicle: Vehicle, private val name: String, private val listener: VehicleRenameResponder) : RequestListener<Any>(Any::class.java) {

    override fun onErrorResponse(statusCode: Int, errorType: RequestError, message: String) {
        DriveKitLog.e(
                "DriveKit Vehicle",
                "Failed to rename vehicle with status code : $statusCode, errorType : $errorType and message : $message"
        )

        listener.complete(
                when (statusCode) {
                    404 -> VehicleManagerStatus.UNKNOWN_VEHICLE
                    else -> VehicleManagerStatus.ERROR
                }
        )
    }

    override fun onResponse(response: Any) {
        // The rename is applied to the caller's Vehicle instance only after the server accepts it,
        // so the local name never runs ahead of the server.
        vehicle.name = name
        DbVehicleAccess.saveVehicle(vehicle)
        listener.complete(VehicleManagerStatus.SUCCESS)
    }
}
