/*
 * Ranking sync outcome, including the unranked-user and cache-only cases.
 */
package com.melnebex.drivekit.driverachievement;

public enum RankingSyncStatus {
    NO_ERROR,
    CACHE_DATA_ONLY,
    FAILED_TO_SYNC_RANKING_CACHE_ONLY,
    USER_NOT_RANKED,
    SYNC_ALREADY_IN_PROGRESS
}
