package com.melnebex.drivekit.core.sensor;

/**
 * Motion sensors the SDK reads.
 */
public enum SensorType {
    /**
     * SensorsAvailability reads QUATERNION from the rotation vector sensor.
     */
    ACCELEROMETER, LINEAR_ACCELERATION, GYROSCOPE, PRESSURE, QUATERNION
}
