/*
 * Bundles a DBTrip with eight lists of related entities and, when invoked as a suspending closure,
 * writes them all through DriveKit.driveKitDatabase. It then returns that database so the caller
 * can keep working with it.
 */
package com.melnebex.drivekit.dbtripaccess

import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.databaseutils.DriveKitDatabase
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
 * All nine inputs are captured at construction and are read only when invoke runs.
 */
internal class DbTripAccessSaveTripClosure internal constructor(
    private val trip: DBTrip,
    private val festContext: List<FuelEstimationDrivingContext>,
    private val safetyContext: List<SafetyContext>,
    private val ecoDrivingContext: List<EcoDrivingContext>,
    private val safetyEvents: List<SafetyEvent>,
    private val advices: List<TripAdvice>,
    private val calls: List<Call>,
    private val speedLimitContexts: List<SpeedLimitContext>,
    private val advancedEnergyEstimations: List<AdvancedEnergyEstimation>
) : suspend (CoroutineScope) -> DriveKitDatabase {
    // Inserts the trip and each of its related lists one after another, then returns the database.
    override suspend fun invoke(scope: CoroutineScope): DriveKitDatabase = DriveKit.driveKitDatabase.apply {
        // The trip goes in first. Each insertKtx suspends until it is done, so an exception in any
        // call stops the sequence and none of the later lists are inserted.
        insertKtx(trip)
        insertKtx(festContext)
        insertKtx(safetyContext)
        insertKtx(ecoDrivingContext)
        insertKtx(safetyEvents)
        insertKtx(advices)
        insertKtx(calls)
        insertKtx(speedLimitContexts)
        // apply returns its receiver, so the value handed back is DriveKit.driveKitDatabase
        // itself, not a result of any insert.
        insertKtx(advancedEnergyEstimations)
    }
}
