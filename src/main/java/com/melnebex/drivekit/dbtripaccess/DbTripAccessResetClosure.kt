/*
 * When invoked, calls three delete-all methods on DriveKit.driveKitDatabase in sequence: trips,
 * then routes, then manual trips.
 */
package com.melnebex.drivekit.dbtripaccess

import com.melnebex.drivekit.core.DriveKit
import kotlinx.coroutines.CoroutineScope

internal class DbTripAccessResetClosure internal constructor() : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each call suspends until it finishes, so an exception here skips both later calls.
        DriveKit.driveKitDatabase.deleteAllTripsKtx()
        DriveKit.driveKitDatabase.deleteAllRoutesKtx()
        DriveKit.driveKitDatabase.deleteAllManualTripsKtx()
    }
}
