/*
 * Advice on an analysed trip; the stored TripAdvice adds itinId and the driver's answer.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TripAdviceData(
    val id: String?,
    val title: String?,
    val message: String?,
    val messageId: String?,
    val theme: String?
) : Serializable
