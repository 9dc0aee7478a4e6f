/*
 * Holds the intent extra keys for crash-simulation broadcasts, one for the crash date and one for
 * the crash data; @Keep stops code shrinking from removing or renaming the class.
 */
package com.melnebex.drivekit.tripanalysis.receiver;

import androidx.annotation.Keep;

@Keep
public final class CrashSimulatorReceiverConstant {

    private CrashSimulatorReceiverConstant() {}

    public static final CrashSimulatorReceiverConstant INSTANCE = new CrashSimulatorReceiverConstant();

    public static final String CRASH_DATE_EXTRA_KEY = "crash_date";
    public static final String CRASH_DATA_EXTRA_KEY = "crash_data";
}
