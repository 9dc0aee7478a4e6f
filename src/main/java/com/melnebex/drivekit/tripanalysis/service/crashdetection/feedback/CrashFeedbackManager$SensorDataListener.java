/*
 * Callback that receives a built sensor snapshot so that crash feedback can be assembled from it
 * and sent.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback;

import androidx.annotation.Keep;

@Keep
public interface CrashFeedbackManager$SensorDataListener {
    void onSensorDataBuilt(FeedbackSensorData sensorData);
}
