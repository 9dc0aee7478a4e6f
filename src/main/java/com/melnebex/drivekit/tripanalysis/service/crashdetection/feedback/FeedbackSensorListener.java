/*
 * When sensor data for a crash is ready, combines it with the user's chosen feedback type and
 * severity into a CrashDetectionFeedbackData stamped with the current time. It passes that data to
 * CrashFeedbackManager for sending, and the caller's listener goes along so that the send result
 * reaches it.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback;

import com.melnebex.drivekit.tripanalysis.CrashUserFeedbackListenerWrapper;
import com.melnebex.drivekit.tripanalysis.model.crashdetection.CrashUserFeedbackListener;
import com.melnebex.drivekit.tripanalysis.model.crashdetection.DKCrashInfo;

import java.util.Date;

public final class FeedbackSensorListener implements CrashFeedbackManager$SensorDataListener {
    public final DKCrashInfo crashInfo;
    public final CrashFeedbackType feedbackType;
    public final CrashFeedbackSeverity feedbackSeverity;
    public final CrashUserFeedbackListener listener;

    public FeedbackSensorListener(DKCrashInfo crashInfo,
                                  CrashFeedbackType feedbackType,
                                  CrashFeedbackSeverity feedbackSeverity,
                                  CrashUserFeedbackListenerWrapper listener) {
        this.crashInfo = crashInfo;
        this.feedbackType = feedbackType;
        this.feedbackSeverity = feedbackSeverity;
        this.listener = listener;
    }

    @Override
    public final void onSensorDataBuilt(FeedbackSensorData sensorData) {
        // Sensor values are rounded through reduceAccuracy before they go into the feedback, and
        // the Date records when the sensor data arrived, not the crash time.
        CrashDetectionFeedbackData feedbackData = new CrashDetectionFeedbackData(
                crashInfo.getCrashId(),
                new Date(),
                feedbackType,
                feedbackSeverity,
                CrashDetectionFeedbackDataKt.reduceAccuracy(sensorData));
        CrashFeedbackManager.sendFeedback(crashInfo, feedbackData, listener);
    }
}
