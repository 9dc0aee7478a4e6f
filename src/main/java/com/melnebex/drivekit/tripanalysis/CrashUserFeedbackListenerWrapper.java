/*
 * Implements the crash feedback listener by passing each feedback status unchanged to the listener
 * given at construction. That listener stays publicly readable through the listener field.
 */
package com.melnebex.drivekit.tripanalysis;

import com.melnebex.drivekit.tripanalysis.model.crashdetection.CrashFeedbackStatus;
import com.melnebex.drivekit.tripanalysis.model.crashdetection.CrashUserFeedbackListener;

public final class CrashUserFeedbackListenerWrapper implements CrashUserFeedbackListener {
    public final CrashUserFeedbackListener listener;

    public CrashUserFeedbackListenerWrapper(CrashUserFeedbackListener crashUserFeedbackListener) {
        super();
        this.listener = crashUserFeedbackListener;
    }

    @Override
    public final void onFeedbackSent(CrashFeedbackStatus crashFeedbackStatus) {
        // If the wrapper was built with a null listener, this call throws NullPointerException.
        this.listener.onFeedbackSent(crashFeedbackStatus);
    }
}
