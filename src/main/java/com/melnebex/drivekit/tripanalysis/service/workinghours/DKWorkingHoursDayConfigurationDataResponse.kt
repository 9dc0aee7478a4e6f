/*
 * Wire-format shape of one weekday's working-hours settings, as read from a server response.
 */
package com.melnebex.drivekit.tripanalysis.service.workinghours

import androidx.annotation.Keep

@Keep
internal data class DKWorkingHoursDayConfigurationDataResponse(
    val day: String,
    val entireDayOff: Boolean,
    val reverse: Boolean?,
    val startTime: Double?,
    val endTime: Double?)
