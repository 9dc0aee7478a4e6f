/*
 * Holds a trip analysis result as one Serializable value with read-only properties. Only status,
 * itinId and comments are non-null. Every other section, including userId and endDate, may be
 * null, so readers must check each one before use.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

@Keep
data class PostGenericResponse(
    val status: Boolean,
    val itinId: String,
    val userId: String?,
    val comments: List<Comment>,

    val account: Account?,
    val itineraryStatistics: ItineraryStatistics?,
    val ecoDriving: EcoDriving?,
    val fuelEstimation: FuelEstimation?,
    val safety: Safety?,
    val advancedEcoDriving: AdvancedEcoDriving?,
    val advancedFuelEstimation: AdvancedFuelEstimation?,
    val advancedSafety: AdvancedSafety?,
    val pollutants: Pollutants?,
    val tireWear: TireWear?,
    val brakeWear: BrakeWear?,
    val tripAdvicesData: List<TripAdviceData>?,
    val driverDistraction: DriverDistraction?,
    val itineraryData: ItineraryData?,
    val endDate: Date?,
    val logbook: Logbook?,
    val safetyEvents: List<SafetyEvent>?,
    val callEvents: List<CallEvent>?,
    val speedingEvents: List<SpeedingEvents>?,
    val speedingStatistics: SpeedingStatistics?,
    val energyEstimation: EnergyEstimation?,
    val advancedEnergyEstimation: List<AdvancedEnergyEstimation>?
) : Serializable
