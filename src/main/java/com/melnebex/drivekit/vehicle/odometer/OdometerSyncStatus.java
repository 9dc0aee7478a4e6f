package com.melnebex.drivekit.vehicle.odometer;

/**
 * How the odometer given to an OdometerSyncQueryListener was obtained.
 */
public enum OdometerSyncStatus {
    /**
     * Both cache constants deliver cached data; only FAILED_TO_SYNC_CACHE_DATA_ONLY marks a failed
     * sync.
     */
    SUCCESS, CACHE_DATA_ONLY, VEHICLE_NOT_FOUND, FAILED_TO_SYNC_CACHE_DATA_ONLY
}
