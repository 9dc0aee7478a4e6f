/*
 * Holds one stored trip row. Only itinId is a constructor property, so the data class's equals,
 * hashCode, copy and toString use itinId alone, and every other field is set after construction.
 */
package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable
import java.util.Date

/**
 * A stored trip: its own columns and the figures of the analysis, each group in one nullable part.
 */
data class DBTrip(val itinId: String) : Serializable {
    /**
     * Defaults to the moment the object is built until a value is assigned.
     */
    var endDate: Date = Date()
    var startDate: Date? = null
    var vehicleId: String? = null
    /**
     * Int form of TransportationMode; TransportationMode.getEnum reads a value with no matching
     * constant as UNKNOWN.
     */
    var transportationMode: Int = 0
    var departureCity: String = ""
    var arrivalCity: String = ""
    var departureAddress: String = ""
    var arrivalAddress: String = ""
    var unscored: Boolean = false
    var metaData: Map<String, String> = mapOf()
    var safetyEventsSynced: Boolean = false
    var tripStatistics: TripStatistics? = null
    var brakeWear: BrakeWear? = null
    var ecoDriving: EcoDriving? = null
    var fuelEstimation: FuelEstimation? = null
    var safety: Safety? = null
    var tireWear: TireWear? = null
    var driverDistraction: DriverDistraction? = null
    var logbook: Logbook? = null
    var pollutants: Pollutants? = null
    var declaredTransportationMode: DeclaredTransportationMode? = null
    var maneuverData: ManeuverData? = null
    var evaluationData: EvaluationData? = null
    var speedingStatistics: SpeedingStatistics? = null
    var energyEstimation: EnergyEstimation? = null
}
