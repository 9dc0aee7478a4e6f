/*
 * Holds itinIds and, when invoked as a suspend function of a CoroutineScope, hands the whole list
 * to DbTripAccess.deleteKtx.
 */
package com.melnebex.drivekit.dbtripaccess

import kotlinx.coroutines.CoroutineScope

internal class DbTripAccessDeleteClosure internal constructor(
    private val itinIds: List<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DbTripAccess.deleteKtx(itinIds)
    }
}
