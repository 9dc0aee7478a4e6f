package com.melnebex.drivekit.vehicle.manager.beacon;

/**
 * Outcome of removing the beacon of a vehicle.
 */
public enum VehicleBeaconRemoveStatus {
    /**
     * Removal has no beacon-specific outcome; it fails on the vehicle or generically.
     */
    SUCCESS, ERROR, UNKNOWN_VEHICLE
}
