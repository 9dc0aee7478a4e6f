package com.melnebex.drivekit.core.scoreslevels;

/**
 * ScoresLevelsSyncStatus is a type of scores levels sync result
 */
public enum ScoresLevelsSyncStatus {
    /**
     * Levels were valid, then stored and made current.
     */
    SUCCESS,
    /**
     * The response parsed, but the levels failed validation and were not stored.
     */
    INVALID_DATA,
    FAILED_TO_UPDATE_SCORES_LEVELS
}
