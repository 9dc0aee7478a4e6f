/*
 * Error payload returned when updating working hours fails, with message, numeric code and key.
 */
package com.melnebex.drivekit.tripanalysis.service.workinghours

import androidx.annotation.Keep

@Keep
data class WorkingHoursUpdateErrorResponse(
    val message: String,
    val code: Int,
    val messageKey: String
)
