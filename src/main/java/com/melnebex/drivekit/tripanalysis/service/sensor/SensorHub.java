/*
 * One shared sensor callback registers the Android sensors each SensorListener asks for and keeps
 * the latest reading of each sensor type it handles. On each handled event it passes all five
 * latest values to every listener. register and unregister hold the instance lock. An event copies
 * the listener list under that lock and calls the listeners outside it. Values of sensors that
 * have had no event yet are null.
 */
package com.melnebex.drivekit.tripanalysis.service.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.core.sensor.SensorType;
import com.melnebex.drivekit.tripanalysis.entity.SensorEventData;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the motion sensors its listeners ask for and hands each listener the latest values at
 * every sensor event. The rotation vector is given as a quaternion (x, y, z, w).
 */
public final class SensorHub implements SensorEventListener {
    public static final SensorHub instance = new SensorHub();

    private final List<SensorListener> listeners = new ArrayList<>();
    private SensorEventData accelerometer;
    private SensorEventData linearAcceleration;
    private SensorEventData gyroscope;
    private SensorEventData quaternion;
    private Integer pressure;

    private SensorHub() {
    }

    public synchronized void register(SensorListener listener) {
        if (listeners.contains(listener)) return;
        listeners.add(listener);
        SensorManager manager = manager();
        // With no SensorManager the listener stays in the list, but no sensor is registered for
        // it.
        if (manager == null) return;
        // Converts the rate in Hz to microseconds between events: 50 Hz gives 1000000 / 50 =
        // 20000. A rate of 0 or less counts as 1 Hz, giving 1000000.
        int delayUs = 1000000 / Math.max(1, listener.getSampleRate());
        for (SensorType type : listener.getSensorTypes()) {
            Sensor sensor = manager.getDefaultSensor(androidType(type));
            if (sensor != null) manager.registerListener(this, sensor, delayUs);
        }
    }

    public synchronized void unregister(SensorListener listener) {
        listeners.remove(listener);
        SensorManager manager = manager();
        if (manager == null) return;
        // Drops every registration of this hub, then registers the remaining listeners again so
        // that only their sensors stay on. The list is cleared first because register skips
        // listeners already in it.
        manager.unregisterListener(this);
        List<SensorListener> remaining = new ArrayList<>(listeners);
        listeners.clear();
        for (SensorListener other : remaining) register(other);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] v = event.values;
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                accelerometer = new SensorEventData(v[0], v[1], v[2], 0f);
                break;
            case Sensor.TYPE_LINEAR_ACCELERATION:
                linearAcceleration = new SensorEventData(v[0], v[1], v[2], 0f);
                break;
            case Sensor.TYPE_GYROSCOPE:
                gyroscope = new SensorEventData(v[0], v[1], v[2], 0f);
                break;
            case Sensor.TYPE_PRESSURE:
                // Rounded to the nearest integer: 1013.6 becomes 1014.
                pressure = Math.round(v[0]);
                break;
            case Sensor.TYPE_ROTATION_VECTOR:
                float[] q = new float[4];
                SensorManager.getQuaternionFromVector(q, v);
                // getQuaternionFromVector fills w, x, y, z; the reorder stores x, y, z and puts w
                // last.
                quaternion = new SensorEventData(q[1], q[2], q[3], q[0]);
                break;
            default:
                // Other sensor types change nothing and reach no listener.
                return;
        }
        long now = System.currentTimeMillis();
        List<SensorListener> targets;
        synchronized (this) {
            targets = new ArrayList<>(listeners);
        }
        for (SensorListener listener : targets) {
            listener.onSensorData(accelerometer, linearAcceleration, gyroscope, quaternion, pressure, now);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private static SensorManager manager() {
        return (SensorManager) DriveKit.INSTANCE.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    private static int androidType(SensorType type) {
        switch (type) {
            case ACCELEROMETER: return Sensor.TYPE_ACCELEROMETER;
            case LINEAR_ACCELERATION: return Sensor.TYPE_LINEAR_ACCELERATION;
            case GYROSCOPE: return Sensor.TYPE_GYROSCOPE;
            case PRESSURE: return Sensor.TYPE_PRESSURE;
            // Every type other than the four above maps to the rotation vector.
            default: return Sensor.TYPE_ROTATION_VECTOR;
        }
    }
}
