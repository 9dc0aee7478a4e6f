/*
 * Sensor data callback for when the wait for user feedback expires. It wraps the data into a
 * NO_FEEDBACK report with severity NONE for the pending crash and sends it through
 * CrashFeedbackManager, and TimeoutFeedbackListener receives the result.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback;

import com.melnebex.drivekit.tripanalysis.model.crashdetection.CrashUserFeedbackListener;
import com.melnebex.drivekit.tripanalysis.model.crashdetection.DKCrashInfo;

import java.util.Date;

public final class NoFeedbackSensorListener implements CrashFeedbackManager$SensorDataListener {
    public final DKCrashInfo crashInfo;
    public final CrashUserFeedbackListener listener;

    public NoFeedbackSensorListener(DKCrashInfo crashInfo, TimeoutFeedbackListener listener) {
        this.crashInfo = crashInfo;
        this.listener = listener;
    }

    @Override
    public final void onSensorDataBuilt(FeedbackSensorData sensorData) {
        // Built the same way as the user-driven report in FeedbackSensorListener, except that the
        // type and severity are fixed.
        CrashDetectionFeedbackData feedbackData = new CrashDetectionFeedbackData(
                crashInfo.getCrashId(),
                new Date(),
                CrashFeedbackType.NO_FEEDBACK,
                CrashFeedbackSeverity.NONE,
                CrashDetectionFeedbackDataKt.reduceAccuracy(sensorData));
        CrashFeedbackManager.sendFeedback(crashInfo, feedbackData, listener);
    }
}
