/*
 * Turns a frequency into a period by integer-dividing one million by it; 50 gives 20000.
 */
package com.melnebex.drivekit.tripanalysis.utils;

public abstract class SamplingUtils {

    public static final int periodFromFrequency(int frequency) {
        return 1000000 / frequency;
    }
}
