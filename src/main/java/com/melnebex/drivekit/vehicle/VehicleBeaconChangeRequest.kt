/*
 * Handles the server's answer to assigning a beacon to a vehicle. On success it first clears the
 * same beacon from every stored vehicle that holds it. It then sets the beacon on the target
 * vehicle, saves it and reports SUCCESS. Errors are reported as statuses chosen by HTTP code.
 */
package com.melnebex.drivekit.vehicle

import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.networking.RequestListener
import com.melnebex.drivekit.databaseutils.entity.Beacon
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleBeaconStatus

internal class VehicleBeaconChangeRequest(
    private val vehicle: Vehicle,
    private val beacon: Beacon,
    private val listener: ChangeBeaconResponseListener
) : RequestListener<Any>(Any::class.java) {

    override fun onErrorResponse(statusCode: Int, errorType: RequestError, message: String) {
        DriveKitLog.e(
            "DriveKit Vehicle",
            "Failed to change beacon with status code : $statusCode, errorType : $errorType and message : $message"
        )

        listener.onStatus(
            when (statusCode) {
                404 -> VehicleBeaconStatus.UNKNOWN_VEHICLE
                // A 409 means the beacon cannot be used for this vehicle.
                409 -> VehicleBeaconStatus.UNAVAILABLE_BEACON
                else -> VehicleBeaconStatus.ERROR
            }
        )
    }

    override fun onResponse(response: Any) {
        DriveKitLog.i(
            "DriveKit Vehicle",
            "A beacon (major: ${beacon.major}, minor: ${beacon.minor}) was successfully changed to ${vehicle.vehicleId}."
        )

        // A beacon can only be paired with one vehicle: detach it from any other vehicle first
        DbVehicleAccess.findVehicles().execute().forEach {
            // Beacons are matched on proximityUuid, major and minor only, and uniqueId is ignored.
            // For example, a stored beacon with the same uuid, major 1 and minor 3 is kept when
            // the new one has major 1 and minor 2.
            if (it.beacon?.proximityUuid == beacon.proximityUuid &&
                it.beacon?.major == beacon.major &&
                it.beacon?.minor == beacon.minor
            ) {
                it.beacon = null
                DbVehicleAccess.saveVehicle(it)
            }
        }

        // The target is saved after the loop. If the loop cleared the target's own stored copy,
        // this later save writes the beacon back.
        vehicle.beacon = beacon
        DbVehicleAccess.saveVehicle(vehicle)
        listener.onStatus(VehicleBeaconStatus.SUCCESS)
    }
}
