/*
 * Streak sync outcome that separates freshly synced data from cache-only data.
 */
package com.melnebex.drivekit.driverachievement;

public enum StreakSyncStatus {
    NO_ERROR,
    CACHE_DATA_ONLY,
    FAILED_TO_SYNC_STREAKS_CACHE_ONLY
}
