/*
 * Runs every second and reports CrashFeedbackManager.counter against the timeout to the app's
 * feedback listener, if one is set. Once the counter reaches the timeout, it requests sensor data
 * and sends a no-feedback report for the pending crash instead of counting further.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback;

import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis;
import com.melnebex.drivekit.tripanalysis.model.crashdetection.DKCrashInfo;

import java.util.TimerTask;

public final class FeedbackProgressTask extends TimerTask {
    @Override
    public final void run() {
        DKCrashFeedbackListener crashFeedbackListener =
                DriveKitTripAnalysis.INSTANCE.getCrashFeedbackListener$TripAnalysis_release();
        if (crashFeedbackListener != null) {
            crashFeedbackListener.onProgress(
                    CrashFeedbackManager.counter,
                    CrashFeedbackManager.timeout);
        }
        // With a timeout of 30, progress goes 0, 1, ... 30, and the run that sees 30 starts the
        // no-feedback report instead of incrementing.
        if (CrashFeedbackManager.counter >= CrashFeedbackManager.timeout) {
            DKCrashInfo crashInfo = CrashFeedbackManager.crashInfo;
            if (crashInfo != null) {
                TimeoutFeedbackListener listener = new TimeoutFeedbackListener();
                CrashFeedbackManager.requestSensorData(new NoFeedbackSensorListener(crashInfo, listener));
            }
        } else {
            CrashFeedbackManager.counter++;
        }
    }
}
