package com.melnebex.drivekit.vehicle.manager;

import com.melnebex.drivekit.databaseutils.entity.Vehicle;

/**
 * Receives the outcome of a vehicle creation and the vehicle stored.
 */
public interface VehicleCreateQueryListener {
    /**
     * Same shape as VehicleCreateListener: the status, then the vehicle it concerns.
     */
    void onResponse(VehicleManagerStatus status, Vehicle vehicle);
}
