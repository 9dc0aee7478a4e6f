package com.melnebex.drivekit.tripanalysis.service.crashdetection;

public abstract class CrashDetectionConstants {
    // Time at which the acceleration first went above the threshold, null when below
    public static Long thresholdStartTime;
    /**
     * 19.62 m/s² is twice standard gravity (2 × 9.81); it is stored squared to match the squared
     * magnitude.
     */
    public static final double ACCELERATION_THRESHOLD_SQUARED = Math.pow(19.62, 2);

    public static void resetThresholdStartTime() {
        thresholdStartTime = null;
    }
}
