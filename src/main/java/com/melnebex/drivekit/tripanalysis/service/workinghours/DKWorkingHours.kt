package com.melnebex.drivekit.tripanalysis.service.workinghours

import androidx.annotation.Keep
import com.melnebex.drivekit.core.common.DKDay
import java.io.Serializable

/**
 * The user's working hours: what a trip inside and outside the hours counts as, day by day.
 */
@Keep
data class DKWorkingHours(
    val enable: Boolean,
    val insideHours: DKWorkingHoursTimeSlotStatus,
    val outsideHours: DKWorkingHoursTimeSlotStatus,
    val dayConfiguration: List<DKWorkingHoursDayConfiguration>
) : Serializable

/**
 * One day: off, or a slot from startTime to endTime in hours (8.5 is 8:30); reverse swaps inside
 * and outside.
 */
@Keep
data class DKWorkingHoursDayConfiguration(
    val day: DKDay,
    val entireDayOff: Boolean,
    val reverse: Boolean?,
    val startTime: Double?,
    val endTime: Double?
) : Serializable

/**
 * Statuses are parsed with valueOf from the server text, so renaming a constant breaks the sync.
 */
@Keep
enum class DKWorkingHoursTimeSlotStatus { DISABLED, PERSONAL, BUSINESS }

/**
 * This has the same fields as DKWorkingHoursDayConfiguration, but the day is given as text.
 */
@Keep
data class DKWorkingHoursDayConfigurationDataRequest(
    val day: String,
    val entireDayOff: Boolean,
    val reverse: Boolean?,
    val startTime: Double?,
    val endTime: Double?
) : Serializable
