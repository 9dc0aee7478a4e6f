/*
 * Describes the crash feedback notification. Gson reads and writes the activity class field
 * through ActivityClassAdapter, and channelId and crashAlert have defaults.
 */
package com.melnebex.drivekit.tripanalysis.model.crashdetection

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter

@Keep
data class DKCrashFeedbackNotification(
    val icon: Int,
    val channelId: String = "dq_sdk_crash_channel",
    val channelName: String,
    val notificationId: Int,
    val title: String,
    val message: String,
    @field:JsonAdapter(ActivityClassAdapter::class) val activity: Class<*>,
    val crashAlert: DKCrashAlert = DKCrashAlert.SILENCE
)
