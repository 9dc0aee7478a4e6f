package com.melnebex.drivekit.vehicle.odometer;

/**
 * Outcome of deleting an odometer reading.
 */
public enum OdometerDeleteHistoryStatus {
    /**
     * LAST_ODOMETER_ERROR is a delete-only outcome, absent from the add and update enums.
     */
    SUCCESS, LAST_ODOMETER_ERROR, VEHICLE_NOT_FOUND, HISTORY_NOT_FOUND, FAILED
}
