package com.melnebex.drivekit.vehicle.odometer;

/**
 * Outcome of adding an odometer reading.
 */
public enum OdometerAddHistoryStatus {
    /**
     * BAD_DISTANCE is a rejected reading, kept apart from FAILED.
     */
    SUCCESS, VEHICLE_NOT_FOUND, BAD_DISTANCE, FAILED
}
