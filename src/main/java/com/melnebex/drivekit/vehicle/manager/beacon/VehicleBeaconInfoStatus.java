package com.melnebex.drivekit.vehicle.manager.beacon;

/**
 * Outcome of a beacon lookup by unique id.
 */
public enum VehicleBeaconInfoStatus {
    /**
     * Beacon lookups use this enum; UNKNOWN_BEACON is kept apart from ERROR.
     */
    SUCCESS, ERROR, UNKNOWN_BEACON
}
