/*
 * Turns each quaternion sensor sample into three Euler angles and stores each one, converted by
 * StatsUtils.toShortTenthDegrees, in TripRecorder.calibrationOne, calibrationTwo and
 * calibrationThree. Calls without quaternion data leave the stored values as they were. It
 * requests a sample rate of 1, against 100 for the gyroscope listener.
 */
package com.melnebex.drivekit.tripanalysis.service.recorder;

import com.melnebex.drivekit.core.sensor.SensorType;
import com.melnebex.drivekit.tripanalysis.entity.SensorEventData;
import com.melnebex.drivekit.tripanalysis.service.sensor.SensorListener;
import com.melnebex.drivekit.tripanalysis.utils.OrientationKt;
import com.melnebex.drivekit.tripanalysis.utils.StatsUtils;

import java.util.Set;

import kotlin.Triple;
import kotlin.collections.SetsKt;

public final class QuaternionSensorListener implements SensorListener {
    @Override
    public final Set<SensorType> getSensorTypes() {
        return SetsKt.setOf(SensorType.QUATERNION);
    }

    @Override
    public void onSensorData(SensorEventData accelerometer, SensorEventData linearAcceleration, SensorEventData gyro, SensorEventData quat, Integer status, long timestamp) {
        if (quat != null) {
            Triple angles = OrientationKt.quaternionToEulerAngles(quat.getX$TripAnalysis_release(), quat.getY$TripAnalysis_release(), quat.getZ$TripAnalysis_release(), quat.getW$TripAnalysis_release());
            // The angles are stored in order: first to One, second to Two, third to Three.
            TripRecorder.calibrationOne = StatsUtils.toShortTenthDegrees(((Number) angles.getFirst()).floatValue());
            TripRecorder.calibrationTwo = StatsUtils.toShortTenthDegrees(((Number) angles.getSecond()).floatValue());
            TripRecorder.calibrationThree = StatsUtils.toShortTenthDegrees(((Number) angles.getThird()).floatValue());
        }
    }

    @Override
    public int getSampleRate() {
        return 1;
    }
}
