/*
 * Shared static state for the crash feedback flow: the crash asked about, the timers and alert
 * sound, and the answers collected. startFeedback stores the crash and starts
 * CrashFeedbackService. Each answer passed to addFeedback is kept under lock and followed by a
 * last-known-location read. sendFeedback clears those answers and posts the feedback through
 * NetworkingTaskManager, with a listener registered under the same key to receive the response.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.provider.Settings;

import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.networking.Method;
import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.core.networking.Priority;
import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig;
import com.melnebex.drivekit.tripanalysis.TripUrls;
import com.melnebex.drivekit.tripanalysis.model.crashdetection.CrashUserFeedbackListener;
import com.melnebex.drivekit.tripanalysis.model.crashdetection.DKCrashInfo;
import com.melnebex.drivekit.tripanalysis.service.fusedlocation.FusedLocationProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * State of the crash feedback (the crash asked about, its timers) and the feedback post.
 */
public final class CrashFeedbackManager {
    /**
     * Guards the feedbacks list. Its add and clear calls run inside this lock, because answers and
     * the send can come from different threads.
     */
    public static final Object lock = new Object();
    /** The crash the user is asked about. */
    public static DKCrashInfo crashInfo;
    /** The feedback notification is shown. */
    public static boolean running;
    /** Feedback is awaited for crashInfo. */
    public static boolean enabled;
    public static final List<DKCrashInfo> pendingCrashInfos = new ArrayList<>();
    /** Progress timer (one tick a second) and its state. */
    public static Timer timer;
    public static boolean timerActive;
    public static int counter;
    /**
     * Progress time limit. Counter ticks once a second against it, so the default is 60 ticks.
     */
    public static int timeout = 60;
    /** Ticks of the service timer, and that timer. */
    public static int timeoutCounter;
    public static Timer feedbackTimer;
    public static MediaPlayer mediaPlayer;
    public static final List<CrashFeedbackManager$SensorDataListener> feedbacks = new ArrayList<>();

    private CrashFeedbackManager() {
    }

    /** Shows the feedback notification for a crash, when feedback is configured. */
    public static void startFeedback(DKCrashInfo info) {
        // Without a crash feedback configuration, crashInfo and running keep their old values and
        // no service starts.
        if (TripAnalysisConfig.INSTANCE.getCrashFeedbackConfig() == null) return;
        crashInfo = info;
        running = true;
        Context context = DriveKit.INSTANCE.getApplicationContext();
        Intent intent = new Intent(context, CrashFeedbackService.class);
        intent.putExtra("crashDetectionResponseExtra", info);
        // From Android O a background app must use startForegroundService, and the service then
        // has to call startForeground within a short time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /** A user answer: the position is read, then the feedback is posted. */
    public static void addFeedback(FeedbackSensorListener listener) {
        synchronized (lock) {
            feedbacks.add(listener);
        }
        // The answer is stored before the location is requested, so it is already in the list when
        // the location arrives.
        requestSensorData(listener);
    }

    public static void requestSensorData(CrashFeedbackManager$SensorDataListener listener) {
        FusedLocationProvider.getLastKnownLocation(DriveKit.INSTANCE.getApplicationContext(), new SensorDataLocationListener(listener));
    }

    public static void sendFeedback(DKCrashInfo info, CrashDetectionFeedbackData feedbackData, CrashUserFeedbackListener listener) {
        synchronized (lock) {
            // The collected answers are cleared before the post, so a later crash starts with an
            // empty list.
            feedbacks.clear();
        }
        // The same key registers the response listener and tags the request, which is how the
        // response reaches this crash's CrashFeedbackSender.
        String key = FeedbackKeys.buildKey(feedbackData);
        NetworkingTaskManager.INSTANCE.registerRequestListener(key, new CrashFeedbackRequestListener(new CrashFeedbackSender(info, feedbackData, listener)));
        NetworkingTaskManager.INSTANCE.addRequest(Method.POST, TripUrls.getCrashFeedbackUrl(), key, null, null, feedbackData, true, Priority.LOW, 30000);
    }

    public static void playAlertSound(Context context) {
        try {
            // The previous player is released first, so repeated alerts do not pile up players.
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(context, Settings.System.DEFAULT_NOTIFICATION_URI);
            // MediaPlayer.create returns null when the sound cannot be prepared. In that case
            // nothing plays and mediaPlayer stays null.
            if (mediaPlayer != null) mediaPlayer.start();
        } catch (Exception e) {
            DriveKitLog.INSTANCE.e("DriveKit Trip Analysis", "Cannot play the crash alert: " + e.getMessage());
        }
    }
}
