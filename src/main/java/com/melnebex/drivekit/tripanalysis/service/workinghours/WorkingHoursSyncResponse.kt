/*
 * Server reply holding the synced working-hours settings, with per-day configurations in response
 * form.
 */
package com.melnebex.drivekit.tripanalysis.service.workinghours

import androidx.annotation.Keep

@Keep
internal data class WorkingHoursSyncResponse(
    val enable: Boolean,
    val insideHours: String,
    val outsideHours: String,
    val dayConfiguration: List<DKWorkingHoursDayConfigurationDataResponse>)
