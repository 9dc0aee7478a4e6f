package com.melnebex.drivekit.core.scoreslevels;

/**
 * ScoresLevelsSyncListener marks receivers of scores levels sync results
 */
public interface ScoresLevelsSyncListener {
}
