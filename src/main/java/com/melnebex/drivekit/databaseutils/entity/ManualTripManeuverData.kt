/*
 * Mutable, non-null version of the nine maneuver counts; each defaults to zero, so a no-argument
 * instance starts at zero.
 */
package com.melnebex.drivekit.databaseutils.entity

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ManualTripManeuverData(
    var nbStraightReverseDrivings: Int = 0,
    var nbCurveReverseDrivings: Int = 0,
    var nbTurns: Int = 0,
    var nbHillStarts: Int = 0,
    var nbRoundAbouts: Int = 0,
    var nbEmergencyStops: Int = 0,
    var nbAngledParkings: Int = 0,
    var nbParallelParkings: Int = 0,
    var nbBayParkings: Int = 0
) : Serializable
