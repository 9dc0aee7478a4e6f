package com.melnebex.drivekit.core.scoreslevels

import java.io.Serializable

/**
 * D k score.
 *
 */
data class DKScore(
    val type: DKScoreType,
    val levels: List<Double>
) : Serializable
