/*
 * Handles the answer to a request that changes the detection modes of two vehicles at once: it
 * unregisters under the combined key, updates both vehicles locally only on success, and always
 * passes the status to the caller's listener.
 */
package com.melnebex.drivekit.vehicle

import com.melnebex.drivekit.core.networking.NetworkingTaskManager
import com.melnebex.drivekit.databaseutils.entity.DetectionMode
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.vehicle.manager.DetectionModeStatus
import com.melnebex.drivekit.vehicle.manager.VehicleUpdateDetectionModeQueryListener

internal class DualDetectionModeUpdateListener(
    private val vehicle: Vehicle,
    private val detectionMode: DetectionMode,
    private val secondVehicle: Vehicle,
    private val secondDetectionMode: DetectionMode,
    private val listener: VehicleUpdateDetectionModeQueryListener
) : DetectionModeListener {

    override fun onResult(status: DetectionModeStatus) {
        NetworkingTaskManager.unregisterRequestListener(
            ListenerKeys.dualDetectionModeKey(vehicle,
                detectionMode,secondVehicle, secondDetectionMode)
        )

        if (status == DetectionModeStatus.SUCCESS) {
            // update local data
            DriveKitVehicle.manageDetectionModeUpdate(vehicle, detectionMode, resetData = false)
            DriveKitVehicle.manageDetectionModeUpdate(secondVehicle, secondDetectionMode)
        }

        listener.onResponse(status)
    }
}
