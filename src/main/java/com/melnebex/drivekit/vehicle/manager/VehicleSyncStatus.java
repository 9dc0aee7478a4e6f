package com.melnebex.drivekit.vehicle.manager;

/**
 * How the vehicles given to a VehicleListQueryListener were obtained.
 */
public enum VehicleSyncStatus {
    /**
     * CACHE_DATA_ONLY and FAILED_TO_SYNC_VEHICLES_CACHE_ONLY both deliver cached vehicles; only
     * the second marks a failed sync.
     */
    NO_ERROR, CACHE_DATA_ONLY, FAILED_TO_SYNC_VEHICLES_CACHE_ONLY, SYNC_ALREADY_IN_PROGRESS
}
