/*
 * Deletes the vehicle from the local database only after the server accepts the deletion, then
 * reports SUCCESS. Any failure reports ERROR, whatever the status code, and leaves the local
 * vehicle in place.
 */
package com.melnebex.drivekit.vehicle

import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.networking.RequestListener
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess
import com.melnebex.drivekit.vehicle.manager.VehicleManagerStatus

internal class VehicleDeleteRequest(private val vehicle: Vehicle, private val listener: VehicleDeleteCallback) : RequestListener<Any>(Any::class.java) {

    override fun onErrorResponse(statusCode: Int, errorType: RequestError, message: String) {
        DriveKitLog.e(
                "DriveKit Vehicle",
                "Failed to delete vehicle with status code : $statusCode, errorType : $errorType and message : $message"
        )

        listener.handleStatus(VehicleManagerStatus.ERROR)
    }

    override fun onResponse(response: Any) {
        // The response body is ignored, and any successful reply is treated as confirmation.
        DbVehicleAccess.deleteVehicle(vehicle)
        listener.handleStatus(VehicleManagerStatus.SUCCESS)
    }
}
