/*
 * Callback that receives the ranking sync status and the stored ranking it describes.
 */
package com.melnebex.drivekit.driverachievement;

import com.melnebex.drivekit.databaseutils.entity.Ranking;

@SuppressWarnings("unused")
public interface RankingQueryListener {
    void onResponse(RankingSyncStatus syncStatus, Ranking ranking);
}
