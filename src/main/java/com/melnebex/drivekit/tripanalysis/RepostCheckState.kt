package com.melnebex.drivekit.tripanalysis

import com.melnebex.drivekit.tripanalysis.listener.CheckRepostListener

/**
 * Ends a repost check: a later checkTripToRepost may run again.
 */
internal class RepostCheckState : CheckRepostListener {
    override fun onCheckRepostFinished() {
        // Resetting this flag is what lets a later repost check start.
        DriveKitTripAnalysis.isCheckTripPostRunning = false
    }
}
