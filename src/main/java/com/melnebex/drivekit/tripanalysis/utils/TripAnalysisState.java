package com.melnebex.drivekit.tripanalysis.utils;

import java.util.ArrayList;

public abstract class TripAnalysisState {

    public static long lastTimestamp;
    public static final Object lock = new Object();
    public static final ArrayList cache = new ArrayList();

    static {
        // A value of -1 means no timestamp has been recorded yet.
        lastTimestamp = -1L;
    }
}
