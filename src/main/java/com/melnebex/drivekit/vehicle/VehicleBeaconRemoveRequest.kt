/*
 * Handles the server's answer to removing a vehicle's beacon. Any successful reply clears the
 * beacon on the given Vehicle instance, saves it and completes with SUCCESS. A failure completes
 * with UNKNOWN_VEHICLE for 404 or with ERROR for any other code.
 */
package com.melnebex.drivekit.vehicle

import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.networking.RequestListener
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleBeaconRemoveStatus

internal class VehicleBeaconRemoveRequest(private val vehicle: Vehicle, private val listener: BeaconRemoveResponder) : RequestListener<Any>(Any::class.java) {

    override fun onErrorResponse(statusCode: Int, errorType: RequestError, message: String) {
        DriveKitLog.e(
                "DriveKit Vehicle",
                "Failed to remove beacon with status code : $statusCode, errorType : $errorType and message : $message"
        )

        listener.complete(
                when (statusCode) {
                    404 -> VehicleBeaconRemoveStatus.UNKNOWN_VEHICLE
                    else -> VehicleBeaconRemoveStatus.ERROR
                }
        )
    }

    override fun onResponse(response: Any) {
        // The response body is not read, and the caller's own Vehicle object is modified before it
        // is saved.
        vehicle.beacon = null
        DbVehicleAccess.saveVehicle(vehicle)
        listener.complete(VehicleBeaconRemoveStatus.SUCCESS)
    }
}
