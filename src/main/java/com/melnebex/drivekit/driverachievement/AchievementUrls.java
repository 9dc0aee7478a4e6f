/*
 * Builds the server endpoint URLs for streaks, badges and ranking from the configured base URL,
 * and the key used to register and unregister one ranking request's network listener.
 */
package com.melnebex.drivekit.driverachievement;

import com.melnebex.drivekit.core.DriveKit;

public abstract class AchievementUrls {
    public static final String streaksUrl = DriveKit.INSTANCE.getConfig().getBaseUrl() + "/v2/drivekit/driver/games/streaks";
    public static final String badgesUrl = DriveKit.INSTANCE.getConfig().getBaseUrl() + "/v2/drivekit/driver/achievements/badges";
    public static final String rankingUrl = DriveKit.INSTANCE.getConfig().getBaseUrl() + "/v2/drivekit/driver/ranking";

    public static String getRankingSyncIdentifier(
        String rankingType,
        String rankingPeriod,
        String groupName
    ) {
        // Example: rankingType "a", rankingPeriod "b" and groupName "c" give
        // "drivekit-ranking-a-b-c-sync-identifier". A null groupName is concatenated as the text
        // "null".
        return
            "drivekit-ranking"
                + "-" + rankingType
                + "-" + rankingPeriod
                + "-" + groupName
                + "-sync-identifier";
    }
}
