/*
 * Base type shared by the idle, monitoring and crash-detected states.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection;

public abstract class CrashDetectionState {
    public CrashDetectionState() {}
}
