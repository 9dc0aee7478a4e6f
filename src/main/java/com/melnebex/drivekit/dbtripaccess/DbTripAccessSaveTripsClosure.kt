/*
 * Packages nine lists of trip-related entities into a suspending function object, so the save can
 * be passed around and run later inside a coroutine. When invoked, it hands every list, unchanged
 * and in constructor order, to DbTripAccess.saveTripsKtx.
 */
package com.melnebex.drivekit.dbtripaccess

import com.melnebex.drivekit.databaseutils.entity.AdvancedEnergyEstimation
import com.melnebex.drivekit.databaseutils.entity.Call
import com.melnebex.drivekit.databaseutils.entity.DBTrip
import com.melnebex.drivekit.databaseutils.entity.EcoDrivingContext
import com.melnebex.drivekit.databaseutils.entity.FuelEstimationDrivingContext
import com.melnebex.drivekit.databaseutils.entity.SafetyContext
import com.melnebex.drivekit.databaseutils.entity.SafetyEvent
import com.melnebex.drivekit.databaseutils.entity.SpeedLimitContext
import com.melnebex.drivekit.databaseutils.entity.TripAdvice
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing the function type suspend (CoroutineScope) -> Unit lets an instance be passed
 * wherever such a block is expected, with the lists captured at construction time.
 */
internal class DbTripAccessSaveTripsClosure(
    private val trips: List<DBTrip>, private val advices: List<TripAdvice>,
    private val festContext: List<FuelEstimationDrivingContext>,
    private val safetyContext: List<SafetyContext>, private val ecoDrivingContext: List<EcoDrivingContext>,
    private val safetyEvents: List<SafetyEvent>, private val calls: List<Call>,
    private val speedLimitContext: List<SpeedLimitContext>,
    private val advancedEnergyEstimations: List<AdvancedEnergyEstimation>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored, and the save runs in whatever coroutine calls invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        DbTripAccess.saveTripsKtx(
            trips, advices, festContext, safetyContext, ecoDrivingContext,
            safetyEvents, calls, speedLimitContext, advancedEnergyEstimations
        )
    }
}
