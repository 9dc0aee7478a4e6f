/*
 * Continues a repost pass by handing TripReposter the same file list at the next index.
 */
package com.melnebex.drivekit.tripanalysis.networking

import com.melnebex.drivekit.tripanalysis.listener.CheckRepostListener

internal suspend fun repostNextTripAfter(files: List<String>, position: Int, listener: CheckRepostListener) {
    TripReposter.repostTrips(files, position + 1, listener)
}
