/*
 * Advances a repost pass by one file, like repostNextTripAfter, by calling TripReposter at
 * position + 1.
 */
package com.melnebex.drivekit.tripanalysis.networking

import com.melnebex.drivekit.tripanalysis.listener.CheckRepostListener

internal suspend fun repostNextTrip(files: List<String>, position: Int, listener: CheckRepostListener) {
    TripReposter.repostTrips(files, position + 1, listener)
}
