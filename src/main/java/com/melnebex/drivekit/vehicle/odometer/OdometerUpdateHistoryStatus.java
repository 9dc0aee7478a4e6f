package com.melnebex.drivekit.vehicle.odometer;

/**
 * Outcome of changing an odometer reading.
 */
public enum OdometerUpdateHistoryStatus {
    /**
     * Holds both BAD_DISTANCE and HISTORY_NOT_FOUND, since an update can hit either.
     */
    SUCCESS, VEHICLE_NOT_FOUND, HISTORY_NOT_FOUND, BAD_DISTANCE, FAILED
}
