/*
 * Delivers one badge query's result to the caller's listener, reporting all badges read from the
 * database together with the count of newly acquired levels.
 */
package com.melnebex.drivekit.driverachievement;

import com.melnebex.drivekit.dbachievementaccess.DbAchievementAccess;

public final class BadgesQueryResponder {

    public final BadgesQueryListener listener;

    public BadgesQueryResponder(BadgesQueryListener listener) {
        this.listener = listener;
    }

    public void notifyBadgesListener(boolean fromNet, int newAcquiredBadges){
        BadgesRequestListener requestListener = DriveKitDriverAchievement.requestBadgeListener;

        // Clearing the shared listener's pending query first means a later network callback finds
        // null and does not notify this listener a second time.
        requestListener.badgesQuery = null;
        listener.onResponse(
            fromNet ? BadgeSyncStatus.NO_ERROR : BadgeSyncStatus.FAILED_TO_SYNC_BADGES_CACHE_ONLY,
            DbAchievementAccess.INSTANCE.findAllBadges(),
            newAcquiredBadges);
    }
}
