package com.melnebex.drivekit.tripanalysis.service.sensor;

import com.melnebex.drivekit.core.sensor.SensorType;
import com.melnebex.drivekit.tripanalysis.entity.SensorEventData;

import java.util.Set;

/**
 * Receives the latest value of each motion sensor it asks for, with a wall-clock time in ms.
 */
public interface SensorListener {
    /**
     * These types are read only at registration.
     */
    Set<SensorType> getSensorTypes();

    /** Wished rate in Hz. */
    int getSampleRate();

    /**
     * Any argument is null until its sensor has reported at least once.
     */
    void onSensorData(SensorEventData accelerometer, SensorEventData linearAcceleration, SensorEventData gyroscope,
                      SensorEventData quaternion, Integer pressure, long timestamp);
}
