/*
 * Collects gyroscope samples into windows under TripAnalysisState.lock and, once a window spans at
 * least 1000 timestamp units, reduces it to one variability value. That value is multiplied by
 * ten, rounded and stored in TripRecorder.calibrationFour; a sample that does not close a window
 * stores nothing. Calls without gyroscope data are ignored.
 */
package com.melnebex.drivekit.tripanalysis.service.recorder;

import com.melnebex.drivekit.core.sensor.SensorType;
import com.melnebex.drivekit.tripanalysis.entity.SensorEventData;
import com.melnebex.drivekit.tripanalysis.service.sensor.SensorListener;
import com.melnebex.drivekit.tripanalysis.utils.OrientationKt;
import com.melnebex.drivekit.tripanalysis.utils.TripAnalysisState;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.math.MathKt;

public final class GyroscopeSensorListener implements SensorListener {
    @Override
    public final Set<SensorType> getSensorTypes() {
        return SetsKt.setOf(SensorType.GYROSCOPE);
    }

    @Override
    public int getSampleRate() {
        return 100;
    }

    @Override
    public void onSensorData(SensorEventData accelerometer, SensorEventData linearAcceleration, SensorEventData gyro, SensorEventData quat, Integer status, long timestamp) {
        if (gyro != null) {
            Double variability;
            synchronized (TripAnalysisState.lock) {
                long windowStart = TripAnalysisState.windowStartTime;
                // -1 means no window is open, so this sample opens one and becomes its start.
                if (windowStart == -1L) {
                    TripAnalysisState.windowStartTime = timestamp;
                    TripAnalysisState.gyroscopeSamples.add(gyro);
                    variability = null;
                } else if (timestamp - windowStart >= 1000L) {
                    // The window is complete: compute its variability and start a new one with this sample.
                    ArrayList samples = TripAnalysisState.gyroscopeSamples;
                    double windowVariability = OrientationKt.computeGyroVariability(samples);
                    // The reset happens under the same lock as the reads, so other callers never
                    // see a half-cleared window; the closing sample is not part of the computed
                    // window and instead opens the next one.
                    samples.clear();
                    TripAnalysisState.windowStartTime = timestamp;
                    samples.add(gyro);
                    variability = windowVariability;
                } else {
                    TripAnalysisState.gyroscopeSamples.add(gyro);
                    variability = null;
                }
            }
            // Stored outside the lock. For example, a variability of 0.347 becomes 3.47, rounds to
            // 3 and is stored as the short 3; scaled values above 32767 wrap when cast to short.
            if (variability != null) {
                double varVal = variability.doubleValue();
                TripRecorder.calibrationFour = (short) MathKt.roundToInt(varVal * 10);
            }
        }
    }
}
