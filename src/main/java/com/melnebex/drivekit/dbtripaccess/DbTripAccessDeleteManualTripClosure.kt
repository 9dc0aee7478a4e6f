/*
 * Holds one tripId and, when invoked inside a coroutine, passes it to
 * DbTripAccess.deleteManualTripKtx.
 */
package com.melnebex.drivekit.dbtripaccess

import kotlinx.coroutines.CoroutineScope

internal class DbTripAccessDeleteManualTripClosure internal constructor(
    private val tripId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DbTripAccess.deleteManualTripKtx(tripId)
    }
}
