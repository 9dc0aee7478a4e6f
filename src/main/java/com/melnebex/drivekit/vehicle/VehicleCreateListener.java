package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.databaseutils.entity.Vehicle;
import com.melnebex.drivekit.vehicle.manager.VehicleManagerStatus;

/**
 * Receives the outcome of a creation request and the vehicle it stored.
 */
public interface VehicleCreateListener {
    /**
     * Gives the outcome of a creation together with the vehicle it concerns.
     */
    void onCreated(VehicleManagerStatus status, Vehicle vehicle);
}
