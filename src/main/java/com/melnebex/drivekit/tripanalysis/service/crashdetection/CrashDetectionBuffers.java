/*
 * Holds the rolling buffers that feed crash detection, and the snapshots built from them once a
 * crash is detected. CrashSensorListener fills the IMU buffers on each sample. It later copies
 * them, together with the GPS-side buffers, into the three nullable snapshot fields, and
 * clearBuffers resets those fields.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection;

import com.melnebex.drivekit.tripanalysis.utils.CircularBuffer;

import java.util.ArrayList;

public final class CrashDetectionBuffers {

    /**
     * Continuous IMU buffers, always running while monitoring.
     */
    public final CircularBuffer imuTimestamps = new CircularBuffer(1500);
    public final CircularBuffer accelerationItems = new CircularBuffer(1500);
    public final CircularBuffer rotationSamples = new CircularBuffer(40);
    public final CircularBuffer quaternionItems = new CircularBuffer(1500);
    public final CircularBuffer pressureItems = new CircularBuffer(1500);

    public final CircularBuffer gpsTimestamps = new CircularBuffer(40);
    public final CircularBuffer tripPoints = new CircularBuffer(40);
    public final CircularBuffer screenLocked = new CircularBuffer(40);
    public final CircularBuffer callStates = new CircularBuffer(40);
    public final CircularBuffer activities = new CircularBuffer(40);
    /**
     * A plain list with no capacity limit; the sensor listener appends gyroscope samples here.
     */
    public final ArrayList auxiliaryItems = new ArrayList<>();

    // Crash snapshots, taken once a crash has been detected
    public GpsBuffers gpsBuffers;
    public ImuBuffers imuBuffers;
    public RotationsBuffer rotationsBuffer;

    /**
     * Only the snapshot fields are reset; the circular buffers keep their contents.
     */
    public final void clearBuffers() {
        gpsBuffers = null;
        rotationsBuffer = null;
        imuBuffers = null;
    }

    public final GpsBuffers getGpsBuffers() {
        return gpsBuffers;
    }

    public final ImuBuffers getImuBuffers() {
        return imuBuffers;
    }

    public final RotationsBuffer getRotationsBuffer() {
        return rotationsBuffer;
    }
}
