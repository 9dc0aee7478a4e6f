/*
 * Sealed result of a trip response: either a valid trip with its score flag and info list, or an
 * error wrapping a TripResponseError.
 */
package com.melnebex.drivekit.tripanalysis.utils

import androidx.annotation.Keep
import com.melnebex.drivekit.tripanalysis.entity.TripResponseError
import com.melnebex.drivekit.tripanalysis.entity.TripResponseInfo

@Keep
sealed class TripResponseStatus {

    companion object

    @Keep
    data class TripValid(val hasSafetyAndEcoDrivingScore: Boolean, val info: List<TripResponseInfo>) :
        TripResponseStatus()

    @Keep
    data class TripError(val tripResponseError: TripResponseError) : TripResponseStatus()

}
