package com.melnebex.drivekit.vehicle.manager.beacon;

/**
 * Outcome of a beacon battery level update.
 */
public enum VehicleBeaconBatteryStatus {
    /**
     * INVALID_BEACON and UNKNOWN_BEACON are separate outcomes, both apart from ERROR.
     */
    SUCCESS, ERROR, INVALID_BEACON, UNKNOWN_BEACON
}
