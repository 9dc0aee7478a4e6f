/*
 * Handles the server's reply to a request that pairs a beacon with a vehicle. On success it
 * attaches the beacon, saves the vehicle and reports SUCCESS. On failure it logs the error and
 * maps the status code to a VehicleBeaconStatus.
 */
package com.melnebex.drivekit.vehicle

import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.networking.RequestListener
import com.melnebex.drivekit.databaseutils.entity.Beacon
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleBeaconStatus

class AddBeaconListener(private val vehicle: Vehicle,
                        private val beacon: Beacon,
                        private val listener:AddBeaconResponseListener) : RequestListener<Any>(Any::class.java) {

    override fun onErrorResponse(statusCode: Int, errorType: RequestError, message: String) {
        DriveKitLog.e("DriveKit Vehicle", "Failed to add beacon to vehicle with status code : $statusCode, errorType : $errorType and message : $message")
        listener.onStatus(
            when(statusCode){
                // A 404 means the vehicle is unknown and a 409 means the beacon is unavailable;
                // any other code, for example 500, becomes ERROR.
                404 -> VehicleBeaconStatus.UNKNOWN_VEHICLE
                409 -> VehicleBeaconStatus.UNAVAILABLE_BEACON
                else -> VehicleBeaconStatus.ERROR
            }
        )
    }

    override fun onResponse(response: Any) {
        DriveKitLog.i("DriveKit Vehicle", "A beacon (major: ${beacon.major}, minor: ${beacon.minor} was successfully paired with vehicle id: ${vehicle.vehicleId}")
        // Assigns a new Beacon built from the uuid, major, minor and code, not the passed instance
        // itself.
        vehicle.beacon = Beacon(beacon.proximityUuid, beacon.major, beacon.minor, beacon.code)
        // The vehicle is saved before the listener is told SUCCESS.
        DbVehicleAccess.saveVehicle(vehicle)
        listener.onStatus(VehicleBeaconStatus.SUCCESS)
    }
}
