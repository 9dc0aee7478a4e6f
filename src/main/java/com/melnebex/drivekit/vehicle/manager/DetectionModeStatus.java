package com.melnebex.drivekit.vehicle.manager;

/**
 * Outcome of a detection mode update.
 */
public enum DetectionModeStatus {
    /**
     * GPS_MODE_ALREADY_EXISTS is reported apart from a generic ERROR.
     */
    SUCCESS, ERROR, GPS_MODE_ALREADY_EXISTS
}
