package com.melnebex.drivekit.vehicle.manager;

/**
 * Receives the outcome of a vehicle deletion.
 */
public interface VehicleDeleteQueryListener {
    /**
     * Deletion reports only a status; no vehicle is passed back.
     */
    void onResponse(VehicleManagerStatus status);
}
