/*
 * Singleton state in which samples are buffered but no crash check runs.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection;

public final class IdleState extends CrashDetectionState {
    public static final IdleState INSTANCE = new IdleState();

    public IdleState() {
        super();
    }
}
