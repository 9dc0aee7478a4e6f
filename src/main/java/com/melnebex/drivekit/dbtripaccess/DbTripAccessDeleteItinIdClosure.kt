/*
 * Holds one itinId and, when invoked, passes it to the String form of DbTripAccess.deleteKtx.
 */
package com.melnebex.drivekit.dbtripaccess

import kotlinx.coroutines.CoroutineScope

internal class DbTripAccessDeleteItinIdClosure internal constructor(
    private val itinId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DbTripAccess.deleteKtx(itinId)
    }
}
