package com.melnebex.drivekit.vehicle.manager.beacon;

/**
 * Outcome of adding or changing the beacon of a vehicle.
 */
public enum VehicleBeaconStatus {
    /**
     * Shared by add and change, so UNAVAILABLE_BEACON can come from either.
     */
    SUCCESS, ERROR, UNKNOWN_VEHICLE, UNAVAILABLE_BEACON
}
