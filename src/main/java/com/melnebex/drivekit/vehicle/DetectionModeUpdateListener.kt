/*
 * Handles the server's answer to a single-vehicle detection-mode change: it drops its own
 * registration, applies the mode locally only on success, then forwards the status to the caller's
 * listener.
 */
package com.melnebex.drivekit.vehicle

import com.melnebex.drivekit.core.networking.NetworkingTaskManager
import com.melnebex.drivekit.databaseutils.entity.DetectionMode
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.vehicle.manager.DetectionModeStatus
import com.melnebex.drivekit.vehicle.manager.VehicleUpdateDetectionModeQueryListener

internal class DetectionModeUpdateListener(
    private val vehicle: Vehicle,
    private val detectionMode: DetectionMode,
    private val listener: VehicleUpdateDetectionModeQueryListener
) : DetectionModeListener {

    override fun onResult(status: DetectionModeStatus) {
        // Removes the registration keyed by this vehicle and mode first, whatever the status turns
        // out to be.
        NetworkingTaskManager.unregisterRequestListener(
            ListenerKeys.detectionModeKey(vehicle, detectionMode)
        )

        if (status == DetectionModeStatus.SUCCESS) {
            // update local data
            DriveKitVehicle.manageDetectionModeUpdate(vehicle, detectionMode)
        }

        listener.onResponse(status)
    }
}
