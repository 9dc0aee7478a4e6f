/*
 * Holds the level thresholds for each score type. They are loaded from shared preferences when the
 * object is initialized, with built-in defaults used when nothing is stored. updateScoresLevels
 * queues a GET to refresh them at most once a week and registers ScoresLevelsRequestListener under
 * the same request id. areScoresLevelsValid checks that every score has exactly eight levels.
 */
package com.melnebex.drivekit.core.scoreslevels

import android.text.format.DateUtils
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitCoreConstants
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils
import com.melnebex.drivekit.core.networking.Method
import com.melnebex.drivekit.core.networking.NetworkingTaskManager

/**
 * Scores levels manager.
 *
 */
object ScoresLevelsManager {

    /**
     * This field is mutable and exposed to Java as a plain field. Because the defaults are
     * non-empty, it is never empty right after init.
     */
    @JvmField
    var scoresLevels: List<DKScore>

    init {
        val scoresLevelsListTypeToken = ScoresLevelsListTypeToken().type
        val scoresLevels: List<DKScore> = DriveKitSharedPreferencesUtils.getSerializableList(
            "drivekit-scores-levels",
            scoresLevelsListTypeToken
        )

        // An empty stored list, for example when nothing has been saved yet, is replaced by the
        // defaults.
        this.scoresLevels = scoresLevels.ifEmpty {
            defaultScoresLevels()
        }
    }

    /**
     * Update scores levels if least updated is old enough.
     * Relevant only if user connected.
     */
    fun updateScoresLevels() {
        if (DriveKit.isUserConnected()) {
            val lastUpdate = DriveKitSharedPreferencesUtils.getLong(
                "drivekit-scores-levels-last-update"
            )

            val now = System.currentTimeMillis()
            // Updates at most once every 7 days. A stored value of 0 means no update has been
            // recorded yet, so it always triggers a fetch.
            if (lastUpdate == 0L || now - lastUpdate > DateUtils.WEEK_IN_MILLIS) {
                // The listener is registered under the request's id before the request is queued.
                NetworkingTaskManager.registerRequestListener(
                    "drivekit-update-scores-levels",
                    ScoresLevelsRequestListener(ScoresLevelsSyncCleaner())
                )
                NetworkingTaskManager.addRequest(
                    Method.GET,
                    DriveKitCoreConstants.scoresLevelsUrl,
                    "drivekit-update-scores-levels",
                    null,
                    null,
                    null,
                    true
                )
            }
        }
    }

    @JvmStatic
    fun areScoresLevelsValid(scoresLevels: List<DKScore>): Boolean {
        var areValid = true

        // Every score is checked and logged, not only the first bad one. For example, one score
        // with 7 levels and another with 9 give two log lines and false. An empty list returns
        // true.
        scoresLevels.forEach { score ->
            val levelCount = score.levels.size
            if (levelCount != 8) {
                DriveKitLog.e(
                    "DriveKit Core",
                    "Invalid values count for ${score.type}: was $levelCount, expected 8"
                )
                areValid = false
            }
        }

        return areValid
    }

    /**
     * Each default has eight ascending thresholds ending at 10.0, so the defaults pass
     * areScoresLevelsValid.
     */
    fun defaultScoresLevels(): List<DKScore> {
        return listOf(
            DKScore(
                type = DKScoreType.SAFETY,
                levels = listOf(3.0, 6.0, 7.5, 8.5, 9.0, 9.5, 9.8, 10.0)
            ),

            DKScore(
                type = DKScoreType.ECO_DRIVING,
                levels = listOf(4.0, 6.3, 6.8, 7.4, 7.8, 8.5, 9.3, 10.0)
            ),

            DKScore(
                type = DKScoreType.DISTRACTION,
                levels = listOf(0.0, 4.0, 6.0, 7.0, 8.0, 9.0, 9.5, 10.0)
            ),

            DKScore(
                type = DKScoreType.SPEEDING,
                levels = listOf(0.0, 4.0, 6.0, 7.5, 8.5, 9.0, 9.5, 10.0)
            )
        )
    }
}
