/*
 * Handles one ranking network request for a fixed type, period and group. On success it converts
 * the response into a Ranking that holds the ranked drivers, carries the user's previous position
 * over from the stored ranking, saves the result, and asks the handler to report. On failure it
 * logs the error and asks the handler to report cached data.
 */
package com.melnebex.drivekit.driverachievement;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.networking.RequestListener;
import com.melnebex.drivekit.databaseutils.entity.DriverRanked;
import com.melnebex.drivekit.databaseutils.entity.Ranking;
import com.melnebex.drivekit.databaseutils.entity.RankingType;
import com.melnebex.drivekit.dbachievementaccess.DbAchievementAccess;
import com.melnebex.drivekit.driverachievement.ranking.DriverRankedResponse;
import com.melnebex.drivekit.driverachievement.ranking.RankingPeriod;
import com.melnebex.drivekit.driverachievement.ranking.RankingResponse;

import java.util.ArrayList;
import java.util.List;

public final class RankingRequestListener extends RequestListener {
    public final RankingType rankingType;
    public final RankingPeriod rankingPeriod;
    public final String groupName;
    public final RankingQueryHandler listener;

    public RankingRequestListener(
        RankingType rankingType,
        RankingPeriod rankingPeriod,
        String groupName,
        RankingQueryHandler listener
    ) {
        // Gives the base class the RankingResponse type for deserializing the body.
        super(new RankingResponseTypeToken ().getType());
        this.rankingType = rankingType;
        this.rankingPeriod = rankingPeriod;
        this.groupName = groupName;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(int statusCode, RequestError errorType, String message) {
        DriveKitLog.INSTANCE.e(
            "DriveKit Driver Achievement",
            "Failed to synchronize Ranking with status code : " + statusCode
                + ", errorType : " + errorType
                + " and message : " + message
        );

        listener.notifyRankingListener(false);
    }

    @Override
    public void onResponse(Object response) {
        RankingResponse responseObj = (RankingResponse) response;

        List<DriverRanked> driverRankedList = new ArrayList<>();
        for (DriverRankedResponse driverRankedResponse : responseObj.getDriversRanked()) {
            driverRankedList.add(new DriverRanked(driverRankedResponse.getUserId(), driverRankedResponse.getPseudo(), driverRankedResponse.getRank(), driverRankedResponse.getScore(), driverRankedResponse.getDistance()));
        }
        // The user's position is the rank of the response's user entry. The previous position
        // starts as null and is filled in from the stored ranking below.
        Ranking ranking = new Ranking(
                rankingType,
                rankingPeriod.getValue(),
                groupName,
                responseObj.getUserRanked().getRank(),
                driverRankedList,
                responseObj.getNbDriverRanked(),
                null
        );
        // Looked up before the new ranking is saved, so the old positions can still be read.
        Ranking oldRanking = DbAchievementAccess.INSTANCE.findRankingByTypeAndPeriodAndGroupName(rankingType, rankingPeriod.getValue(), groupName);
        if(oldRanking != null) {
            // Example: stored position 5 with previous null, new position 5, gives previous 5.
            // Stored 5 with previous 3, new 5, keeps 3. Stored 5, new 4, gives previous 5.
            if(oldRanking.getUserPreviousPosition() == null || oldRanking.getUserPosition() != ranking.getUserPosition()) {
                ranking.setUserPreviousPosition(oldRanking.getUserPosition());
            } else {
                ranking.setUserPreviousPosition(oldRanking.getUserPreviousPosition());
            }
        }
        DbAchievementAccess.INSTANCE.saveRanking(ranking);

        // Called after saving, because the handler reads the ranking back from the database.
        listener.notifyRankingListener(true);
    }
}
