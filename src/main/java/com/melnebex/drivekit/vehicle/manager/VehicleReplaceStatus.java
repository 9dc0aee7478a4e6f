package com.melnebex.drivekit.vehicle.manager;

/**
 * Outcome of a vehicle replacement.
 */
public enum VehicleReplaceStatus {
    /**
     * Replacement has its own enum, apart from VehicleManagerStatus.
     */
    SUCCESS, ERROR, INVALID_VEHICLE
}
