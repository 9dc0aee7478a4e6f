/*
 * Badge sync outcome that separates freshly synced data from cache-only data.
 */
package com.melnebex.drivekit.driverachievement;

public enum BadgeSyncStatus {
    NO_ERROR,
    CACHE_DATA_ONLY,
    FAILED_TO_SYNC_BADGES_CACHE_ONLY
}
