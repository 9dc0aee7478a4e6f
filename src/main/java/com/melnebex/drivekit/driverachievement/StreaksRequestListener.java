/*
 * Handles the streak network request. On success it converts each response into a Streak, with
 * best and current results and a theme enum, saves them, and notifies the pending handler. On
 * failure it logs the error and notifies the handler with a cache-only status. The handler sets
 * streaksQuery back to null after notifying.
 */
package com.melnebex.drivekit.driverachievement;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.networking.RequestListener;
import com.melnebex.drivekit.databaseutils.entity.Streak;
import com.melnebex.drivekit.databaseutils.entity.StreakResult;
import com.melnebex.drivekit.databaseutils.entity.StreakTheme;
import com.melnebex.drivekit.dbachievementaccess.DbAchievementAccess;
import com.melnebex.drivekit.driverachievement.streak.StreakResponse;

import java.util.ArrayList;
import java.util.List;

public final class StreaksRequestListener extends RequestListener {

    /**
     * Handler for the pending query. When it is null, both callbacks skip notification.
     */
    public StreaksQueryHandler streaksQuery;

    public StreaksRequestListener() {
        super(new StreakListTypeToken().getType());
    }

    @Override
    public void onErrorResponse(int statusCode, RequestError errorType, String message) {
        DriveKitLog.INSTANCE.e(
                "DriveKit Driver Achievement",
                "Failed to synchronize Streaks with status code : " + statusCode
                    + ", errorType : " + errorType
                    + " and message : " + message
        );

        StreaksQueryHandler streaksQuery = this.streaksQuery;
        if (streaksQuery != null) {
            streaksQuery.notifyStreaksListener(false);
        }
    }

    @Override
    public void onResponse(Object response) {
        // Each element of the raw list is cast to StreakResponse during iteration.
        List responseList = (List) response;
        List<Streak> streaks = new ArrayList<>();
        for (StreakResponse streakResponse: (Iterable<? extends StreakResponse>) responseList){
            // The best and current results are copied field by field: distance, duration, start
            // date, end date and trip number.
            StreakResult best = new StreakResult(
                streakResponse.getBest().getDistance(),
                streakResponse.getBest().getDuration(),
                streakResponse.getBest().getStartDate(),
                streakResponse.getBest().getEndDate(),
                streakResponse.getBest().getTripNumber());
            StreakResult current = new StreakResult(
                streakResponse.getCurrent().getDistance(),
                streakResponse.getCurrent().getDuration(),
                streakResponse.getCurrent().getStartDate(),
                streakResponse.getCurrent().getEndDate(),
                streakResponse.getCurrent().getTripNumber());

            Streak streak = new Streak(
                StreakTheme.Companion.getEnum(streakResponse.getTheme()),
                best,
                current);
            streaks.add(streak);
        }
        // An empty response saves nothing, yet the handler is still notified with NO_ERROR.
        if(streaks.size() != 0){
            DbAchievementAccess.INSTANCE.saveStreaks(streaks);
        }

        // Notified after saving, because the handler reads the streaks back from the database.
        StreaksQueryHandler streaksQuery = this.streaksQuery;
        if (streaksQuery != null) {
            streaksQuery.notifyStreaksListener(true);
        }
    }
}
