/*
 * Callback that receives the badge sync status, all stored badges and the number of levels newly
 * acquired in this sync.
 */
package com.melnebex.drivekit.driverachievement;

import com.melnebex.drivekit.databaseutils.entity.Badge;

import java.util.List;

@SuppressWarnings("unused")
public interface BadgesQueryListener {
    void onResponse(BadgeSyncStatus syncStatus, List<Badge> badgeList, int acquiredBadgeCount);
}
