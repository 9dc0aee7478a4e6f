package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable
import java.util.Date

/**
 * Places, start and size of a manual trip.
 */
data class InformationData(
    var departureCity: String,
    var arrivalCity: String,
    var departureAddress: String,
    var arrivalAddress: String,
    var departureLatitude: Double,
    var departureLongitude: Double,
    var arrivalLatitude: Double,
    var arrivalLongitude: Double,
    var startDate: Date,
    var duration: Double,
    var distance: Double
) : Serializable
