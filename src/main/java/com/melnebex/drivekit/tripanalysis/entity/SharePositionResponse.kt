package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep

/**
 * Data class used as the response to a shared position
 *
 * @property message response message
 */
@Keep
data class SharePositionResponse(
    val message: String
)
