/*
 * Callback that receives the streak sync status and all stored streaks.
 */
package com.melnebex.drivekit.driverachievement;

import com.melnebex.drivekit.databaseutils.entity.Streak;

import java.util.List;

@SuppressWarnings("unused")
public interface StreaksQueryListener {
    void onResponse(StreakSyncStatus syncStatus, List<Streak> streakList);
}
