package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

/**
 * Dates and addresses of a trip; sent with the trip and given back by the server.
 */
@Keep
data class ItineraryData(val endDate: Date) : Serializable {
    /**
     * Only endDate is in the constructor, so equals, hashCode and copy ignore these.
     */
    var startDate: Date? = null
    var departureAddress: String? = null
    var departureCity: String? = null
    var arrivalAddress: String? = null
    var arrivalCity: String? = null
}
