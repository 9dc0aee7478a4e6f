/*
 * Holds one stored trip with its related event, context and estimation lists, which are set after
 * construction and exposed as a Trip through toTrip.
 */
package com.melnebex.drivekit.databaseutils.entity

/**
 * Trip entity associated with all its model class relations
 */
data class TripWithRelations(val trip: DBTrip) {
    /**
     * Only trip is a constructor property, so the generated equals, hashCode and copy ignore every
     * list declared here.
     */
    var safetyEvents: List<SafetyEvent>? = null
    var calls: List<Call>? = null
    var tripAdvices: List<TripAdvice> = arrayListOf()
    var fuelEstimationDrivingContexts: List<FuelEstimationDrivingContext> = arrayListOf()
    var ecoDrivingContexts: List<EcoDrivingContext> = arrayListOf()
    var safetyContexts: List<SafetyContext> = arrayListOf()
    var speedLimitContexts: List<SpeedLimitContext>? = null
    var advancedEnergyEstimations: List<AdvancedEnergyEstimation>? = null

    fun toTrip(): Trip = TripImpl(this)
}
