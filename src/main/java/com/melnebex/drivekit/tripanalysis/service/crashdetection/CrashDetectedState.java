package com.melnebex.drivekit.tripanalysis.service.crashdetection;

/**
 * Crash detection has been triggered by the acceleration sensor data and is waiting for GPS data.
 */
public final class CrashDetectedState extends CrashDetectionState {
    /**
     * Time at which crash has been detected.
     */
    public final long timestamp;

    public CrashDetectedState(long timestamp) {
        super();
        this.timestamp = timestamp;
    }

    /**
     * Two detected states are equal only when their detection timestamps match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CrashDetectedState)) {
            return false;
        }
        CrashDetectedState other = (CrashDetectedState) o;
        return timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(timestamp);
    }

    @Override
    public final String toString() {
        return "CRASH_DETECTED(timestamp=" + timestamp + ")";
    }
}
