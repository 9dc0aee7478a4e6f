/*
 * Holds one ranking query's type, period, group and caller listener, and reports its result.
 * notifyRankingListener first unregisters the network listener under the identifier built from
 * those three values, then reads the ranking from the database. After a network success it reports
 * USER_NOT_RANKED when the user position is 0, and NO_ERROR otherwise. After a failure it reports
 * FAILED_TO_SYNC_RANKING_CACHE_ONLY.
 */
package com.melnebex.drivekit.driverachievement;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.databaseutils.entity.Ranking;
import com.melnebex.drivekit.databaseutils.entity.RankingType;
import com.melnebex.drivekit.dbachievementaccess.DbAchievementAccess;
import com.melnebex.drivekit.driverachievement.ranking.RankingPeriod;

public final class RankingQueryHandler {
    public final RankingType rankingType;
    public final RankingPeriod rankingPeriod;
    public final String groupName;
    public final RankingQueryListener listener;

    public RankingQueryHandler(
        RankingType rankingType,
        RankingPeriod rankingPeriod,
        String groupName,
        RankingQueryListener listener
    ) {
        this.rankingType = rankingType;
        this.rankingPeriod = rankingPeriod;
        this.groupName = groupName;
        this.listener = listener;
    }

    public void notifyRankingListener(boolean fromNet) {
        // The identifier has to match the one the request was registered under, so it is built
        // from the same type value, period value and group name.
        NetworkingTaskManager.INSTANCE
            .unregisterRequestListener(
                AchievementUrls.getRankingSyncIdentifier(rankingType.getValue(), rankingPeriod.getValue(), groupName));

        if(fromNet) {
            Ranking ranking = DbAchievementAccess.INSTANCE.findRankingByTypeAndPeriodAndGroupName(rankingType, rankingPeriod.getValue(), groupName);
            // When no ranking is stored for these keys, the listener is not called at all. The
            // same holds in the failure branch.
            if (ranking != null) {
                listener.onResponse(ranking.getUserPosition() == 0 ? RankingSyncStatus.USER_NOT_RANKED : RankingSyncStatus.NO_ERROR, ranking);
            }
        } else {
            Ranking ranking = DbAchievementAccess.INSTANCE.findRankingByTypeAndPeriodAndGroupName(rankingType, rankingPeriod.getValue(), groupName);
            if (ranking != null) {
                listener.onResponse(RankingSyncStatus.FAILED_TO_SYNC_RANKING_CACHE_ONLY, ranking);
            }
        }

    }
}
