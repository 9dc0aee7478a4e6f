package com.melnebex.drivekit.vehicle.manager;

/**
 * Receives the outcome of a vehicle rename.
 */
public interface VehicleRenameQueryListener {
    /**
     * Only a status comes back, never the renamed vehicle.
     */
    void onResponse(VehicleManagerStatus status);
}
