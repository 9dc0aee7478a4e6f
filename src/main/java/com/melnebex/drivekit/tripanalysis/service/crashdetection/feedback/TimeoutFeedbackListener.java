/*
 * Result listener for a timed-out feedback send: it ignores the status and tells the app's
 * feedback listener, if any, that the timeout was reached. It then notifies the shared lock so the
 * thread waiting in CrashFeedbackWaiter resumes.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback;

import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis;
import com.melnebex.drivekit.tripanalysis.model.crashdetection.CrashFeedbackStatus;
import com.melnebex.drivekit.tripanalysis.model.crashdetection.CrashUserFeedbackListener;

public final class TimeoutFeedbackListener implements CrashUserFeedbackListener {
    @Override
    public final void onFeedbackSent(CrashFeedbackStatus status) {
        DKCrashFeedbackListener crashFeedbackListener =
                DriveKitTripAnalysis.INSTANCE.getCrashFeedbackListener$TripAnalysis_release();
        if (crashFeedbackListener != null) {
            crashFeedbackListener.timeoutReached();
        }
        // The notify runs whatever the status, so the waiter wakes even when the send failed.
        Object lock = CrashFeedbackManager.lock;
        synchronized (lock) {
            lock.notify();
        }
    }
}
