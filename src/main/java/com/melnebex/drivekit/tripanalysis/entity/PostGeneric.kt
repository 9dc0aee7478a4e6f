/*
 * Bundles route, account, smartphone, vehicle and itinerary data into one serializable record,
 * with string metadata, phone-call records and a logbook; only those last three may be null.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable
import java.util.HashMap

@Keep
data class PostGeneric(
    val route: Route,
    val account: Account,
    val smartphoneData: SmartphoneData,
    val vehicle: TripVehicle,
    val itineraryData: ItineraryData,
    val metaData: HashMap<String, String>?,
    val phoneCalls: List<PhoneCallRequest>?,
    val logbook: PostLogbook?
): Serializable
