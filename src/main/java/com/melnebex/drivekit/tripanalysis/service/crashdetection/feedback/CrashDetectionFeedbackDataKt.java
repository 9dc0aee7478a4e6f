/*
 * Builds a copy of a feedback sensor snapshot in which latitude and longitude go through the core
 * reduceAccuracy helper with 6 and velocity with 2, while timestamp, screen-lock state, activity
 * and gyroscope variance are copied unchanged.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback;

import androidx.annotation.Keep;

import com.melnebex.drivekit.core.extension.DoubleExtensionKt;

public final class CrashDetectionFeedbackDataKt {
    @Keep
    public static final FeedbackSensorData reduceAccuracy(FeedbackSensorData data) {
        return new FeedbackSensorData(
                DoubleExtensionKt.reduceAccuracy(data.getLatitude(), 6),
                DoubleExtensionKt.reduceAccuracy(data.getLongitude(), 6),
                DoubleExtensionKt.reduceAccuracy(data.getVelocity(), 2),
                data.getTimestamp(),
                data.getScreenLocked(),
                data.getActivity(),
                data.getGyroscopeNormVar());
    }
}
