package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

/**
 * The driver's evaluation of a trip.
 */
data class EvaluationData(
    val evaluation: Int?,
    val comment: String?
) : Serializable
