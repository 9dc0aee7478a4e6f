/*
 * Forwards badge, streak and ranking reads and writes to the shared DriveKit database held by
 * DriveKit.INSTANCE. The query helpers return WhereReference builders that callers can narrow
 * further. The find methods chain those builders into executed queries, and reset clears all three
 * kinds of data.
 */
package com.melnebex.drivekit.dbachievementaccess;

import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.databaseutils.WhereReference;
import com.melnebex.drivekit.databaseutils.entity.Badge;
import com.melnebex.drivekit.databaseutils.entity.Ranking;
import com.melnebex.drivekit.databaseutils.entity.RankingType;
import com.melnebex.drivekit.databaseutils.entity.Streak;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DbAchievementAccess {
    /**
     * The private constructor below keeps this the only instance.
     */
    public static final DbAchievementAccess INSTANCE = new DbAchievementAccess();

    private DbAchievementAccess() {}

    public final WhereReference<Badge> badgeQuery() {
        return DriveKit.INSTANCE.getDriveKitDatabase().badgeQuery();
    }

    public final void deleteAllBadges() {
        DriveKit.INSTANCE.getDriveKitDatabase().deleteAllBadges();
    }

    public final List<Badge> findAllBadges() {
        // noFilter() selects every row, so the result holds all stored badges.
        return badgeQuery().noFilter().query().execute();
    }

    public final List<Streak> findAllStreaks() {
        return streakQuery().noFilter().query().execute();
    }

    public final Ranking findRankingByTypeAndPeriodAndGroupName(RankingType rankingType, String rankingPeriod,
            String groupName) {
        Intrinsics.checkNotNullParameter(rankingType, "rankingType");
        Intrinsics.checkNotNullParameter(rankingPeriod, "rankingPeriod");
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        // All three conditions are joined with and(), so only a ranking matching type, period and
        // group name at once is returned, and queryOne/executeOne yield a single row instead of a
        // list.
        return rankingQuery()
                .whereEqualTo("rankingType", rankingType)
                .and()
                .whereEqualTo("rankingPeriod", rankingPeriod)
                .and()
                .whereEqualTo("groupName", groupName).queryOne().executeOne();
    }

    public final WhereReference<Ranking> rankingQuery() {
        return DriveKit.INSTANCE.getDriveKitDatabase().rankingQuery();
    }

    /**
     * Streaks, badges and rankings are deleted in three separate calls on the same database.
     */
    public final void reset() {
        DriveKit kit = DriveKit.INSTANCE;
        kit.getDriveKitDatabase().deleteStreaks();
        kit.getDriveKitDatabase().deleteAllBadges();
        kit.getDriveKitDatabase().deleteAllRankings();
    }

    public final void saveBadges(List<Badge> badges) {
        Intrinsics.checkNotNullParameter(badges, "badges");
        // Writes the whole list in one insert call on the shared database.
        DriveKit.INSTANCE.getDriveKitDatabase().insert(badges);
    }

    public final void saveRanking(Ranking ranking) {
        Intrinsics.checkNotNullParameter(ranking, "ranking");
        DriveKit.INSTANCE.getDriveKitDatabase().insert(ranking);
    }

    public final void saveStreaks(List<Streak> streaks) {
        Intrinsics.checkNotNullParameter(streaks, "streaks");
        DriveKit.INSTANCE.getDriveKitDatabase().insert(streaks);
    }

    public final WhereReference<Streak> streakQuery() {
        return DriveKit.INSTANCE.getDriveKitDatabase().streakQuery();
    }
}
