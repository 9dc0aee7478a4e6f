/*
 * Result statuses and listener types for syncing and updating working hours, with the request
 * listeners that handle the server's answers. A sync answer is turned into DKWorkingHours, stored
 * in shared preferences and handed to the listener held in WorkingHoursHelper.syncListener. An
 * update stores the hours it sent only when the server accepts them. Both write the same stored
 * value.
 */
package com.melnebex.drivekit.tripanalysis.service.workinghours

import androidx.annotation.Keep
import com.google.gson.Gson
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils
import com.melnebex.drivekit.core.common.DKDay
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.networking.RequestListener
import java.net.HttpURLConnection

@Keep
enum class SyncWorkingHoursStatus { SUCCESS, CACHE_DATA_ONLY, FAILED_TO_SYNC_CACHE_ONLY }

@Keep
enum class UpdateWorkingHoursStatus { SUCCESS, INVALID_DAY_CONFIGURATION, FAILED_TO_UPDATE }

@Keep
interface SyncWorkingHoursQueryListener {
    fun onResponse(status: SyncWorkingHoursStatus, workingHours: DKWorkingHours?)
}

@Keep
interface UpdateWorkingHoursQueryListener {
    fun onResponse(status: UpdateWorkingHoursStatus)
}

/**
 * The caller's listener of the pending working hours sync.
 */
class WorkingHoursSyncListenerAdapter(private val listener: SyncWorkingHoursQueryListener) {
    fun onResponse(status: SyncWorkingHoursStatus, workingHours: DKWorkingHours?) = listener.onResponse(status, workingHours)
}

class UpdateWorkingHoursQueryAdapter(private val listener: UpdateWorkingHoursQueryListener) {
    fun onResponse(status: UpdateWorkingHoursStatus) = listener.onResponse(status)
}

/**
 * Written by both sync and update, so the latest successful one is what stays stored.
 */
private const val WORKING_HOURS_KEY = "drivekit-working-hours"

/**
 * Stores the working hours the server answers with, then answers the pending sync listener.
 */
internal class WorkingHoursSyncListener : RequestListener<WorkingHoursSyncResponse>(WorkingHoursSyncResponse::class.java) {
    override fun onResponse(response: WorkingHoursSyncResponse) {
        // valueOf throws IllegalArgumentException when a server string names no constant, so
        // insideHours, outsideHours and each day must match the constant names exactly.
        val workingHours = DKWorkingHours(
            response.enable,
            DKWorkingHoursTimeSlotStatus.valueOf(response.insideHours),
            DKWorkingHoursTimeSlotStatus.valueOf(response.outsideHours),
            response.dayConfiguration.map {
                DKWorkingHoursDayConfiguration(DKDay.valueOf(it.day), it.entireDayOff, it.reverse, it.startTime, it.endTime)
            })
        DriveKitSharedPreferencesUtils.setSerializable(WORKING_HOURS_KEY, workingHours)
        answer(SyncWorkingHoursStatus.SUCCESS, workingHours)
    }

    override fun onErrorResponse(statusCode: Int, errorType: RequestError, message: String) {
        DriveKitLog.e("DriveKit Trip Analysis", "Working hours sync failed with status code $statusCode and message : $message")
        // Answers with whatever WorkingHoursHelper.getWorkingHours returns, which may be null.
        answer(SyncWorkingHoursStatus.FAILED_TO_SYNC_CACHE_ONLY, WorkingHoursHelper.getWorkingHours())
    }

    private fun answer(status: SyncWorkingHoursStatus, workingHours: DKWorkingHours?) {
        val listener = WorkingHoursHelper.syncListener
        // Cleared before the call, so each pending listener is answered once, and a new sync
        // started from inside the callback keeps its own listener. With no pending listener,
        // nothing is called.
        WorkingHoursHelper.syncListener = null
        listener?.onResponse(status, workingHours)
    }
}

/**
 * Stores the sent working hours once the server took them; a 400 answer means an invalid day
 * configuration.
 */
class UpdateWorkingHoursRequestListener(
    private val workingHours: DKWorkingHours,
    private val adapter: UpdateWorkingHoursQueryAdapter
) : RequestListener<Any>(Any::class.java) {
    override fun onResponse(response: Any) {
        DriveKitSharedPreferencesUtils.setSerializable(WORKING_HOURS_KEY, workingHours)
        adapter.onResponse(UpdateWorkingHoursStatus.SUCCESS)
    }

    override fun onErrorResponse(statusCode: Int, errorType: RequestError, message: String) {
        // The error body is parsed only for the log; when it is not valid JSON, the raw message is
        // logged instead.
        val error = runCatching { Gson().fromJson(message, WorkingHoursUpdateErrorResponse::class.java) }.getOrNull()
        DriveKitLog.e("DriveKit Trip Analysis", "Working hours update failed with status code $statusCode: ${error?.messageKey ?: message}")
        // Only HTTP 400 maps to INVALID_DAY_CONFIGURATION, and any other status code gives
        // FAILED_TO_UPDATE. In both cases nothing is stored.
        adapter.onResponse(if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST) UpdateWorkingHoursStatus.INVALID_DAY_CONFIGURATION else UpdateWorkingHoursStatus.FAILED_TO_UPDATE)
    }
}
