/*
 * Runs repostCheck with a fresh RepostCheckState on the IO dispatcher and suspends the caller
 * until it returns.
 */
package com.melnebex.drivekit.tripanalysis

import com.melnebex.drivekit.tripanalysis.networking.repostCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun startTripWork() {
    val state = RepostCheckState()
    withContext(Dispatchers.IO) {
        repostCheck(state)
    }
}
