/*
 * Captures a list of TripWithRelations and, when invoked, hands the whole list to
 * DbTripAccess.deleteTripsKtx in one call.
 */
package com.melnebex.drivekit.dbtripaccess

import com.melnebex.drivekit.databaseutils.entity.TripWithRelations
import kotlinx.coroutines.CoroutineScope

internal class DbTripAccessDeleteTripsClosure internal constructor(
    private val trips: List<TripWithRelations>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DbTripAccess.deleteTripsKtx(trips)
    }
}
