package com.melnebex.drivekit.vehicle.manager;

/**
 * Receives the outcome of a detection mode update.
 */
public interface VehicleUpdateDetectionModeQueryListener {
    /**
     * Uses DetectionModeStatus, not VehicleManagerStatus, so a GPS mode conflict is reported
     * apart.
     */
    void onResponse(DetectionModeStatus status);
}
