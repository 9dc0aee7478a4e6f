/*
 * Callback contract for trip events. Every implementation must handle trip finish, start,
 * cancellation and save-for-repost. Optional default hooks cover crashes, crash feedback, device
 * config events, potential starts, SDK state, beacon detection and trip points, so implementers
 * override only what they need.
 */
package com.melnebex.drivekit.tripanalysis;

import androidx.annotation.Keep;

import com.melnebex.drivekit.tripanalysis.entity.PostGeneric;
import com.melnebex.drivekit.tripanalysis.entity.PostGenericResponse;
import com.melnebex.drivekit.tripanalysis.entity.TripPoint;
import com.melnebex.drivekit.tripanalysis.model.crashdetection.DKCrashInfo;
import com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback.CrashFeedbackSeverity;
import com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback.CrashFeedbackType;
import com.melnebex.drivekit.tripanalysis.service.recorder.CancelTrip;
import com.melnebex.drivekit.tripanalysis.service.recorder.StartMode;
import com.melnebex.drivekit.tripanalysis.service.recorder.State;

@Keep
public interface TripListener {
    /**
     * Receives both the posted trip summary and the service's response to it.
     */
    void tripFinished(PostGeneric resume, PostGenericResponse response);

    void tripStarted(StartMode startMode);

    void tripCancelled(CancelTrip reason);

    void tripSavedForRepost();

    /**
     * These default bodies do nothing, so adding a hook here does not break existing
     * implementations.
     */
    default void crashDetected(final DKCrashInfo crashInfo) {}

    default void crashFeedbackSent(final DKCrashInfo crashInfo,
                                   final CrashFeedbackType feedbackType,
                                   final CrashFeedbackSeverity severity) {}

    default void onDeviceConfigEvent(final DeviceConfigEvent deviceConfigEvent) {}

    default void potentialTripStart(final StartMode startMode) {}

    default void sdkStateChanged(final State state) {}

    default void beaconDetected() {}

    default void tripPoint(TripPoint tripPoint) {}
}
