/*
 * Reads the stored working-hours settings and maps a calendar moment to a logbook type. It picks
 * the configuration for that weekday and checks whether the time falls in the day's slot, with
 * reverse flipping the result. The inside or outside status is then mapped to PERSO, PRO or null.
 */
package com.melnebex.drivekit.tripanalysis.service.workinghours

import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils
import com.melnebex.drivekit.core.common.DKDay
import com.melnebex.drivekit.core.networking.NetworkingTaskManager
import com.melnebex.drivekit.core.networking.RequestListener
import com.melnebex.drivekit.tripanalysis.entity.LogbookType
import java.util.Calendar

object WorkingHoursHelper {

    private val requestListener = WorkingHoursSyncListener()

    /** The caller's listener of the pending sync; null when none is pending. */
    var syncListener: WorkingHoursSyncListenerAdapter? = null

    /**
     * Runs once, on first access to the object, registering the sync listener under its key; the
     * generic cast is not checked at runtime.
     */
    init {
        @Suppress("UNCHECKED_CAST")
        NetworkingTaskManager.registerRequestListener("drivekit-working-hours-sync",
            requestListener as RequestListener<Any>)
    }

    @JvmStatic
    fun getLogbookType(calendar: Calendar): LogbookType? {

        val workingHours = getWorkingHours()

        // Missing or disabled settings skip to the UNKNOWN return at the end.
        if (workingHours != null && workingHours.enable) {
            val workingTimeConfiguration: DKWorkingHoursDayConfiguration? =
                workingHours.dayConfiguration.find { it.day == DKDay.getDKDay(calendar.get(Calendar.DAY_OF_WEEK)) }

            if (workingTimeConfiguration == null) {
                return LogbookType.UNKNOWN
            }

            // For a whole day off, reverse alone decides, so it must be non-null or !! throws.
            val isInSlot = if (workingTimeConfiguration.entireDayOff) {
                workingTimeConfiguration.reverse!!
            } else {
                // At 14:30 this gives 870; startTime 8.5 gives 510 and endTime 17.0 gives 1020, so
                // 870 lies in the slot, whose end is exclusive.
                val minutes = (calendar.get(Calendar.HOUR_OF_DAY) * 60) + calendar.get(Calendar.MINUTE)
                val startTimeSlot: Int = ((workingTimeConfiguration.startTime ?: 0.0) * 60).toInt() // time in minutes
                val endTimeSlot: Int = ((workingTimeConfiguration.endTime ?: 0.0) * 60).toInt() // time in minutes

                // The result is inside-slot XOR reverse; null times become 0, which leaves an
                // empty slot.
                if (minutes in startTimeSlot until endTimeSlot) {
                    if (workingTimeConfiguration.reverse!!) {
                        false
                    } else {
                        true
                    }
                } else {
                    if (workingTimeConfiguration.reverse!!) {
                        true
                    } else {
                        false
                    }
                }
            }

            val inDrivingSlot = if (isInSlot) workingHours.insideHours else workingHours.outsideHours
            return when (inDrivingSlot) {
                // A DISABLED status returns null rather than UNKNOWN.
                DKWorkingHoursTimeSlotStatus.DISABLED -> null
                DKWorkingHoursTimeSlotStatus.PERSONAL -> LogbookType.PERSO
                DKWorkingHoursTimeSlotStatus.BUSINESS -> LogbookType.PRO
            }
        }
        return LogbookType.UNKNOWN
    }

    fun getWorkingHours(): DKWorkingHours? {
        return DriveKitSharedPreferencesUtils.getSerializable("drivekit-working-hours", DKWorkingHours::class.java)
    }
}
