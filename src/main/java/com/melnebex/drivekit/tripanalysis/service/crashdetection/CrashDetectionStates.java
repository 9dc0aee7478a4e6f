/*
 * Lists the trip recorder states, running and stopping, in which a detected crash is flagged to be
 * sent immediately.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection;

import com.melnebex.drivekit.tripanalysis.service.recorder.State;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CrashDetectionStates {
    public static final List recordingStates = CollectionsKt.listOf(new State[]{State.RUNNING, State.STOPPING});
}
