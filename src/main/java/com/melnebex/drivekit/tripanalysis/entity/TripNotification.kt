package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep

/**
 * The notification shown while a trip is recorded, and the channel it is posted on.
 */
@Keep
class TripNotification(var title: String, var content: String, var iconId: Int) {
    var channelId: String = "dk_tripanalysis_channel"
    var channelName: String = "Trip analysis"
    var notificationId: Int = 1
    /**
     * Copied from iconId once at construction, so a later change to iconId leaves this unchanged.
     */
    var noGpsIconId: Int = iconId
}
