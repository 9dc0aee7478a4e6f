/*
 * Delivers one streak query's result to the caller's listener, along with all streaks read from
 * the database.
 */
package com.melnebex.drivekit.driverachievement;

import com.melnebex.drivekit.dbachievementaccess.DbAchievementAccess;

public final class StreaksQueryHandler {
    public final StreaksQueryListener listener;

    public StreaksQueryHandler(StreaksQueryListener listener) {
        this.listener = listener;
    }

    public void notifyStreaksListener(boolean fromNet){
        StreaksRequestListener requestListener = DriveKitDriverAchievement.requestStreakListener;

        // Clearing the shared listener's pending query first stops a later network callback from
        // notifying this listener again.
        requestListener.streaksQuery = null;
        listener.onResponse(fromNet ? StreakSyncStatus.NO_ERROR : StreakSyncStatus.FAILED_TO_SYNC_STREAKS_CACHE_ONLY, DbAchievementAccess.INSTANCE.findAllStreaks());

    }
}
