/*
 * Singleton state in which each sample is checked against the acceleration threshold.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection;

public final class MonitoringState extends CrashDetectionState {
    public static final MonitoringState INSTANCE = new MonitoringState();

    public MonitoringState() {
        super();
    }
}
