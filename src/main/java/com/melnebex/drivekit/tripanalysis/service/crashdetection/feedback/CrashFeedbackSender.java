/*
 * Final step of a feedback send: it reports the outcome to the trip listeners and then to the
 * caller's listener. It then notifies the shared CrashFeedbackManager lock so that a thread
 * blocked in CrashFeedbackWaiter can continue. The crash info and feedback data are held only to
 * pass them on to the trip listeners.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback;

import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig;
import com.melnebex.drivekit.tripanalysis.model.crashdetection.CrashFeedbackStatus;
import com.melnebex.drivekit.tripanalysis.model.crashdetection.CrashUserFeedbackListener;
import com.melnebex.drivekit.tripanalysis.model.crashdetection.DKCrashInfo;

public final class CrashFeedbackSender {
    public final DKCrashInfo crashInfo;
    public final CrashDetectionFeedbackData feedbackData;
    public final CrashUserFeedbackListener listener;

    public CrashFeedbackSender(DKCrashInfo crashInfo, CrashDetectionFeedbackData feedbackData,
            CrashUserFeedbackListener listener) {
        this.crashInfo = crashInfo;
        this.feedbackData = feedbackData;
        this.listener = listener;
    }

    public final void handleStatus(CrashFeedbackStatus status) {
        TripAnalysisConfig.INSTANCE.getTripListeners$TripAnalysis_release()
                .crashFeedbackSent(crashInfo, feedbackData.getFeedback(), feedbackData.getSeverity());
        listener.onFeedbackSent(status);

        // Wake up the thread waiting for the feedback to be handled
        Object lock = CrashFeedbackManager.lock;
        // notify must be called while holding the lock's monitor, or it throws
        // IllegalMonitorStateException, and it wakes at most one waiting thread.
        synchronized (lock) {
            lock.notify();
        }
    }

}
