/*
 * Bundles a trip id with its information, condition, maneuver and evaluation records, all
 * reassignable.
 */
package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

data class ManualTrip(
    var tripId: String,
    var informationData: InformationData,
    var conditionData: ConditionData,
    var maneuverData: ManualTripManeuverData,
    var evaluationData: ManualTripEvaluationData
) : Serializable
