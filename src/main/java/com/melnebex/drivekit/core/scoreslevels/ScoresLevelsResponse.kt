package com.melnebex.drivekit.core.scoreslevels

/**
 * Scores levels response.
 *
 */
data class ScoresLevelsResponse(
    val safety: List<Double>,
    val ecoDriving: List<Double>,
    val distraction: List<Double>,
    val speeding: List<Double>
)
