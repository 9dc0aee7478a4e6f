/*
 * Runs a crash-feedback alert as a foreground service: each start command stores the incoming
 * DKCrashInfo in CrashFeedbackManager, builds a high-priority alarm notification from
 * TripAnalysisConfig with tap and full-screen intents to the configured activity, and enters the
 * foreground when the API-level and location rules allow. With a crash present it then marks the
 * manager enabled, starts a CrashFeedbackWaiter thread and a one-second FeedbackTimerTask timer.
 * All of this runs under CrashFeedbackManager.lock, alongside the manager's other shared state.
 * Any missing piece leads to stopFeedback, which resets that state and starts the next queued
 * crash if there is one.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import androidx.core.app.NotificationCompat
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.extension.getSerializableExtraCompat
import com.melnebex.drivekit.core.utils.AppStateManager
import com.melnebex.drivekit.core.utils.ConnectivityType
import com.melnebex.drivekit.core.utils.DiagnosisHelper
import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig
import com.melnebex.drivekit.tripanalysis.model.crashdetection.DKCrashAlert
import com.melnebex.drivekit.tripanalysis.model.crashdetection.DKCrashInfo
import com.melnebex.drivekit.tripanalysis.utils.ServiceKt
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.thread

class CrashFeedbackService: Service() {

    /**
     * Thread running CrashFeedbackWaiter; null until the first successful start in this instance,
     * and reset by stopFeedback so a later start can create another.
     */
    private var waiter: Thread? = null

    /**
     * Binding is not supported; the service is driven only through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The whole start sequence holds CrashFeedbackManager.lock; stopFeedback, called from
        // inside it, takes the same monitor again at its queue step, which JVM locks allow on the
        // same thread.
        synchronized(CrashFeedbackManager.lock) {
            // A null intent, as after a START_STICKY restart, yields a null crashInfo, so even
            // when the foreground start goes ahead the crashInfo check then calls stopFeedback.
            CrashFeedbackManager.crashInfo =  intent?.getSerializableExtraCompat("crashDetectionResponseExtra", DKCrashInfo::class.java)
            TripAnalysisConfig.INSTANCE.crashFeedbackConfig?.notification?.let { dkNotification ->
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    TripAnalysisConfig.INSTANCE.crashFeedbackConfig?.notification?.let {
                        // If a channel with this id already exists, Android keeps its user-facing
                        // settings, so changes to importance or vibration here do not reach it.
                        NotificationChannel(
                            it.channelId, it.channelName, NotificationManager.IMPORTANCE_HIGH
                        ).apply {
                            description = it.message
                            setBypassDnd(true)
                            lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
                            when (it.crashAlert) {
                                DKCrashAlert.SOUND_AND_VIBRATION, DKCrashAlert.VIBRATION -> {
                                    enableVibration(true)
                                    // Pattern reads delay, on, off, on: start at once, vibrate
                                    // 1000 ms, pause 500 ms, vibrate 1000 ms.
                                    vibrationPattern = longArrayOf(0, 1000, 500, 1000)
                                }
                                else -> {}
                            }
                        }.apply {
                            notificationManager.createNotificationChannel(this)
                        }
                    }
                }
                val notification = TripAnalysisConfig.INSTANCE.crashFeedbackConfig?.notification?.let {
                    // Both PendingIntents are mutable on Android 12 and later, where mutability
                    // must be declared, and use FLAG_UPDATE_CURRENT below that.
                    NotificationCompat.Builder(this@CrashFeedbackService, it.channelId)
                        .setSmallIcon(it.icon)
                        .setContentTitle(it.title)
                        .setContentText(it.message)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setCategory(NotificationCompat.CATEGORY_ALARM)
                        .setAutoCancel(false)
                        .setContentIntent(
                            PendingIntent.getActivity(
                                this@CrashFeedbackService,
                                0,
                                Intent(this@CrashFeedbackService, it.activity).apply {
                                    // false marks a tap on the notification; the full-screen
                                    // launch below passes true, so the activity can tell the two
                                    // apart.
                                    putExtra("fullScreenIntentExtra", false)
                                    // Unique action so each PendingIntent is distinct
                                    action = Random().nextInt().toString()
                                },
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        )
                        .setFullScreenIntent(
                            PendingIntent.getActivity(
                                this@CrashFeedbackService,
                                0,
                                Intent(this@CrashFeedbackService, it.activity).apply {
                                    putExtra("fullScreenIntentExtra", true)
                                    // Intent matching ignores extras and both intents share
                                    // request code 0, so only the random action keeps this intent
                                    // from replacing the tap intent.
                                    action = Random().nextInt().toString()
                                },
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                            ),
                            true
                        )
                        .apply {
                            if (it.crashAlert == DKCrashAlert.SOUND_AND_VIBRATION || it.crashAlert == DKCrashAlert.VIBRATION) {
                                setVibrate(longArrayOf(0, 0, 0, 0))
                            }
                        }
                        .apply {
                            if (it.crashAlert == DKCrashAlert.SOUND_AND_VIBRATION) {
                                setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                                CrashFeedbackManager.playAlertSound(this@CrashFeedbackService)
                            }
                        }
                        .build()
                }
                if (notification != null) {
                    // Example: on Android 14 with GPS off this is false even with the app in
                    // front; on Android 12 it is true if background location is approved or the
                    // app is in the foreground; below Android 10 it is always true.
                    val shouldStart: Boolean = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // Android < 10
                        true
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // Android 10 to 13
                        DiagnosisHelper.hasBackgroundLocationApproved(DriveKit.applicationContext) ||
                                AppStateManager.isAppInForeground()
                    } else {
                        // Android >= 14
                        DiagnosisHelper.isActivated(
                            DriveKit.applicationContext,
                            ConnectivityType.GPS
                        )
                                && (DiagnosisHelper.hasBackgroundLocationApproved(DriveKit.applicationContext) ||
                                AppStateManager.isAppInForeground())
                    }

                    if (shouldStart) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            startForeground(
                                dkNotification.notificationId,
                                notification,
                                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                            )
                        } else {
                            startForeground(dkNotification.notificationId, notification)
                        }
                        // The let block ends in a Unit call, so the trailing stopFeedback runs
                        // only when crashInfo is null.
                        CrashFeedbackManager.crashInfo?.let { crash ->
                            CrashFeedbackManager.enabled = true

                            if (waiter == null) {
                                waiter = thread(start = true, block = CrashFeedbackWaiter(this))
                            }

                            // Each start schedules a fresh timer, first run at once and then every
                            // 1000 ms; its reference is kept in the manager so stopFeedback can
                            // cancel it.
                            val task: TimerTask = FeedbackTimerTask()
                            val timer = Timer()
                            CrashFeedbackManager.feedbackTimer = timer
                            timer.scheduleAtFixedRate(task, 0, 1000)
                        } ?: stopFeedback()
                    } else {
                        DriveKitLog.e("DriveKit Trip Analysis", "Cannot launch crash feedback: not allowed to run foreground service")
                        stopFeedback()
                    }
                } else {
                    stopFeedback()
                }
            } ?: stopFeedback()
        }
        // START_STICKY asks the system to restart the service after it is killed, and such a
        // restart arrives with a null intent.
        return START_STICKY
    }

    /**
     * Leaves the foreground, stops the service, cancels both timers and the media player, restores
     * timeout to 60, zeroes the counters and clears crashInfo so the next session starts clean.
     */
    fun stopFeedback() {
        waiter = null
        ServiceKt.detachFromForeground(this)
        stopSelf()
        CrashFeedbackManager.timer?.cancel()
        CrashFeedbackManager.running = false
        CrashFeedbackManager.counter = 0
        CrashFeedbackManager.feedbackTimer?.cancel()
        CrashFeedbackManager.timeout = 60
        CrashFeedbackManager.timeoutCounter = 0
        CrashFeedbackManager.counter = 0
        CrashFeedbackManager.mediaPlayer?.stop()
        CrashFeedbackManager.enabled = false
        CrashFeedbackManager.crashInfo = null
        // When crashes are queued, the first one is removed and handed to startFeedback under the
        // lock; otherwise only an info line is logged.
        CrashFeedbackManager.pendingCrashInfos.takeIf { it.isNotEmpty() }?.let {
            synchronized(CrashFeedbackManager.lock) {
                CrashFeedbackManager.startFeedback(it.removeAt(0))
            }
        } ?: DriveKitLog.i("DriveKit Trip Analysis", "Pending Crash Feedback list is empty")
    }
}
