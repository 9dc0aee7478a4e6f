/*
 * Captures one TripWithRelations at construction and, when the closure is invoked inside a
 * coroutine, passes it to DbTripAccess.deleteTripKtx.
 */
package com.melnebex.drivekit.dbtripaccess

import com.melnebex.drivekit.databaseutils.entity.TripWithRelations
import kotlinx.coroutines.CoroutineScope

internal class DbTripAccessDeleteTripClosure internal constructor(
    private val trip: TripWithRelations
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DbTripAccess.deleteTripKtx(trip)
    }
}
