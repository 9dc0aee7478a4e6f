/*
 * Counts badge levels across a list of badges: every characteristic adds to the total, and it
 * counts as acquired once its progress value reaches its threshold.
 */
package com.melnebex.drivekit.driverachievement;

import com.melnebex.drivekit.databaseutils.entity.Badge;
import com.melnebex.drivekit.databaseutils.entity.BadgeCharacteristics;
import com.melnebex.drivekit.driverachievement.badge.model.DKBadgeStatistics;

import java.util.Iterator;
import java.util.List;

public abstract class BadgeStatisticsKt {
    /**
     * Every element of the raw list must be a Badge, or the cast throws. An empty list yields 0
     * acquired, 0 remaining and 0 total. Example: two badges with 3 and 2 levels, 4 of them
     * reached, give 4 acquired, 1 remaining and 5 total.
     */
    public static final DKBadgeStatistics computeBadgeStatistics(List list) {
        int total = 0;
        int acquired = 0;
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            Badge badge = (Badge) iter.next();
            total += badge.getBadgeCharacteristics().size();
            int acquiredInBadge = 0;
            for (BadgeCharacteristics it : badge.getBadgeCharacteristics()) {
                // a level counts as acquired once its progress reaches the threshold
                if (it.getProgressValue() >= it.getThreshold()) {
                    acquiredInBadge++;
                }
            }
            acquired += acquiredInBadge;
        }
        return new DKBadgeStatistics(acquired, total - acquired, total);
    }
}
