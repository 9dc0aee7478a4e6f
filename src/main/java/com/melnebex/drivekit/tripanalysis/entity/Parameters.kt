package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Identifies a crash report: the trip, the crash date and the trip's last date (server format).
 */
@Keep
data class Parameters(
    val localTripId: String,
    val tripStartDate: String,
    val tripEndDate: String
) : Serializable {
    /** The crash date. */
    val date: String
        get() = tripStartDate
}
