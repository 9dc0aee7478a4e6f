/*
 * Handles the network reply to a scores levels sync. On success, the response becomes one DKScore
 * per score type. This list is checked by ScoresLevelsManager and, if valid, stored both in shared
 * preferences and in ScoresLevelsManager.scoresLevels. The cleaner is then told the outcome.
 * Errors are logged and reported as FAILED_TO_UPDATE_SCORES_LEVELS.
 */
package com.melnebex.drivekit.core.scoreslevels;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.networking.RequestListener;

import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ScoresLevelsRequestListener extends RequestListener {

    public final ScoresLevelsSyncListener listener;

    @Override
    public final void onResponse(Object response) {
        // One slot per DKScoreType, filled below in enum order.
        DKScore[] scoresArray = new DKScore[4];
        ScoresLevelsResponse scoresLevelsResponse = (ScoresLevelsResponse) response;
        DriveKitLog.INSTANCE.i("DriveKit Core", "Scores level sync request success");


        DriveKitSharedPreferencesUtils sharedPrefs = DriveKitSharedPreferencesUtils.INSTANCE;
        // The last-update time is written before validation, so it changes even when the data is
        // then rejected as invalid.
        sharedPrefs.setLong("drivekit-scores-levels-last-update", (new Date()).getTime());

        scoresArray[0] = new DKScore(DKScoreType.SAFETY, CollectionsKt.toList(scoresLevelsResponse.getSafety()));
        scoresArray[1] = new DKScore(DKScoreType.ECO_DRIVING, CollectionsKt.toList(scoresLevelsResponse.getEcoDriving()));
        scoresArray[2] = new DKScore(DKScoreType.DISTRACTION, CollectionsKt.toList(scoresLevelsResponse.getDistraction()));
        scoresArray[3] = new DKScore(DKScoreType.SPEEDING, CollectionsKt.toList(scoresLevelsResponse.getSpeeding()));
        List scores = CollectionsKt.listOf(scoresArray);
        // Invalid data leaves the previously cached and in-memory levels unchanged.
        if (ScoresLevelsManager.areScoresLevelsValid(scores)) {
            sharedPrefs.setSerializableList("drivekit-scores-levels", scores);
            // Only valid levels reach ScoresLevelsManager.scoresLevels, which DKScoreType.getSteps
            // reads.
            ScoresLevelsManager.scoresLevels = scores;
            ((ScoresLevelsSyncCleaner) this.listener).onSyncComplete(ScoresLevelsSyncStatus.SUCCESS);
        } else {
            ((ScoresLevelsSyncCleaner) this.listener).onSyncComplete(ScoresLevelsSyncStatus.INVALID_DATA);
        }
    }

    @Override
    public final void onErrorResponse(int responseCode, RequestError errorType, String message) {
        DriveKitLog.INSTANCE.e("DriveKit Core", "Score levels sync request failed with status code " + responseCode + " and message : " + message);
        ((ScoresLevelsSyncCleaner) this.listener).onSyncComplete(ScoresLevelsSyncStatus.FAILED_TO_UPDATE_SCORES_LEVELS);
    }

    public ScoresLevelsRequestListener( ScoresLevelsSyncCleaner listener) {
        // Passes the ScoresLevelsResponse type to the base class; onResponse casts its argument to
        // that type.
        super((new ScoresLevelsResponseTypeToken()).getType());
        this.listener = listener;
    }
}
