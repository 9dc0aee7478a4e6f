/*
 * Shared static state: a gyroscope sample list, a lock object, and a window start time initialized
 * to -1.
 */
package com.melnebex.drivekit.tripanalysis.utils;

import java.util.ArrayList;

public abstract class TripAnalysisState {

    public static long windowStartTime;
    public static final Object lock = new Object();
    public static final ArrayList gyroscopeSamples = new ArrayList();

    static {
        windowStartTime = -1L;
    }
}
