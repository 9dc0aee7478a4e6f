/*
 * Handles the server's reply to a request that adds a Bluetooth device to a vehicle. On success it
 * attaches the device, saves the vehicle and reports SUCCESS. On failure it logs the error and
 * maps the status code to a VehicleBluetoothStatus.
 */
package com.melnebex.drivekit.vehicle

import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.networking.RequestListener
import com.melnebex.drivekit.databaseutils.entity.Bluetooth
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess
import com.melnebex.drivekit.vehicle.manager.bluetooth.VehicleBluetoothStatus

class AddBluetoothListener(private val vehicle: Vehicle,
                           private val bluetooth: Bluetooth,
                           private val listener: AddBluetoothResponseListener): RequestListener<Any>(Any::class.java) {
    override fun onErrorResponse(statusCode: Int, errorType: RequestError, message: String) {
        DriveKitLog.e("DriveKit Vehicle", "Failed to add bluetooth to vehicle with status code : $statusCode, errorType : $errorType and message : $message")
        listener.onStatus(
            when(statusCode){
                // 404 maps to UNKNOWN_VEHICLE, 409 maps to UNAVAILABLE_BLUETOOTH, and every other
                // code maps to ERROR.
                404 -> VehicleBluetoothStatus.UNKNOWN_VEHICLE
                409 -> VehicleBluetoothStatus.UNAVAILABLE_BLUETOOTH
                else -> VehicleBluetoothStatus.ERROR
            }
        )
    }

    override fun onResponse(response: Any) {
        // Unlike the beacon listener, this assigns the passed Bluetooth instance as is, and saving
        // still happens before the SUCCESS callback.
        vehicle.bluetooth = bluetooth
        DbVehicleAccess.saveVehicle(vehicle)
        listener.onStatus(VehicleBluetoothStatus.SUCCESS)
    }

}
