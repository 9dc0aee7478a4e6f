/*
 * Serializable request body carrying the working-hours settings and one configuration entry per
 * day.
 */
package com.melnebex.drivekit.tripanalysis.service.workinghours

import androidx.annotation.Keep
import java.io.Serializable

@Keep
internal data class WorkingHoursDataRequest(
    val enable: Boolean,
    val insideHours: String,
    val outsideHours: String,
    val dayConfiguration: List<DKWorkingHoursDayConfigurationDataRequest>) : Serializable
