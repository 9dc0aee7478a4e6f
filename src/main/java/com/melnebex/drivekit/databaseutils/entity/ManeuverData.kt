/*
 * Immutable record of nine maneuver counts. Each count is nullable, so a missing count stays
 * distinct from a count of zero.
 */
package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

data class ManeuverData(
    val nbStraightReverseDrivings: Int?,
    val nbCurveReverseDrivings: Int?,
    val nbTurns: Int?,
    val nbHillStarts: Int?,
    val nbRoundAbouts: Int?,
    val nbEmergencyStops: Int?,
    val nbAngledParkings: Int?,
    val nbParallelParkings: Int?,
    val nbBayParkings: Int?
) : Serializable
