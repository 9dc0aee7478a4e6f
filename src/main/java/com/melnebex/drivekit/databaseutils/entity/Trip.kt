/*
 * Declares a trip with the same columns as DBTrip, except that transportationMode is typed as the
 * enum and safetyEventsSynced is absent, plus the lists of rows tied to the trip.
 */
package com.melnebex.drivekit.databaseutils.entity

import java.util.Date

/**
 * A trip with its related rows, as handed to the SDK's users.
 */
interface Trip {
    /**
     * Read-only here, so a trip's identity cannot be reassigned through this interface.
     */
    val itinId: String
    var endDate: Date
    var startDate: Date?
    var vehicleId: String?
    var transportationMode: TransportationMode
    var departureCity: String
    var arrivalCity: String
    var departureAddress: String
    var arrivalAddress: String
    var unscored: Boolean
    var metaData: Map<String, String>
    var tripStatistics: TripStatistics?
    var brakeWear: BrakeWear?
    var ecoDriving: EcoDriving?
    var fuelEstimation: FuelEstimation?
    var safety: Safety?
    var tireWear: TireWear?
    var driverDistraction: DriverDistraction?
    var logbook: Logbook?
    var pollutants: Pollutants?
    var declaredTransportationMode: DeclaredTransportationMode?
    var maneuverData: ManeuverData?
    var evaluationData: EvaluationData?
    var speedingStatistics: SpeedingStatistics?
    var energyEstimation: EnergyEstimation?
    var tripAdvices: List<TripAdvice>
    /**
     * These three lists are non-null, so a trip with no such rows holds an empty list.
     */
    var fuelEstimationDrivingContexts: List<FuelEstimationDrivingContext>
    var ecoDrivingContexts: List<EcoDrivingContext>
    var safetyContexts: List<SafetyContext>
    /**
     * These four are nullable, so null and an empty list are distinct values.
     */
    var safetyEvents: List<SafetyEvent>?
    var calls: List<Call>?
    var speedLimitContexts: List<SpeedLimitContext>?
    var advancedEnergyEstimations: List<AdvancedEnergyEstimation>?
}
