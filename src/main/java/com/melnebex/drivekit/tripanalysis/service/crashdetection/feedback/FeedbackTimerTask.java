/*
 * Periodic task that starts the one-second progress timer once, and only when an app feedback
 * listener exists. It also counts its own runs toward a cap of 360. After the cap, it requests
 * sensor data and sends a no-feedback report for the pending crash.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback;

import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis;
import com.melnebex.drivekit.tripanalysis.model.crashdetection.DKCrashInfo;

import java.util.Timer;
import java.util.TimerTask;

public final class FeedbackTimerTask extends TimerTask {

    @Override
    public final void run() {
        // timerActive stops later runs from creating and scheduling a second progress timer.
        if (DriveKitTripAnalysis.INSTANCE.getCrashFeedbackListener$TripAnalysis_release() != null
                && !CrashFeedbackManager.timerActive) {
            CrashFeedbackManager.timerActive = true;
            FeedbackProgressTask task = new FeedbackProgressTask();
            CrashFeedbackManager.timer = new Timer();
            CrashFeedbackManager.timer.scheduleAtFixedRate(task, 0L, 1000L);
        }

        int timeoutCounter = CrashFeedbackManager.timeoutCounter;
        // Counter values 0 to 359 are incremented, and from 360 on every run takes the timeout
        // branch instead.
        if (timeoutCounter < 360) {
            CrashFeedbackManager.timeoutCounter = timeoutCounter + 1;
        } else {
            // Timeout reached without user feedback
            DKCrashInfo crashInfo = CrashFeedbackManager.crashInfo;
            if (crashInfo != null) {
                TimeoutFeedbackListener listener = new TimeoutFeedbackListener();
                CrashFeedbackManager.requestSensorData(new NoFeedbackSensorListener(crashInfo, listener));
            }
        }

    }
}
