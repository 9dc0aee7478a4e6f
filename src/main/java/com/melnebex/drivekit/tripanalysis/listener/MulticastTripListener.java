/*
 * Fans each TripListener callback out to the listeners in the listeners list, in iteration order.
 * Beacon detection, potential start, SDK state, trip point, trip start and trip finish calls are
 * dropped unless TripAnalysisConfig.checkListenerValidity() returns true at call time. Crash,
 * crash feedback, device config, cancellation and save-for-repost calls are forwarded without that
 * check. The class keeps no other state, so callers register by adding to the public listeners
 * field.
 */
package com.melnebex.drivekit.tripanalysis.listener;

import com.melnebex.drivekit.core.utils.DKListenerList;
import com.melnebex.drivekit.tripanalysis.DeviceConfigEvent;
import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig;
import com.melnebex.drivekit.tripanalysis.TripListener;
import com.melnebex.drivekit.tripanalysis.entity.PostGeneric;
import com.melnebex.drivekit.tripanalysis.entity.PostGenericResponse;
import com.melnebex.drivekit.tripanalysis.entity.TripPoint;
import com.melnebex.drivekit.tripanalysis.model.crashdetection.DKCrashInfo;
import com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback.CrashFeedbackSeverity;
import com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback.CrashFeedbackType;
import com.melnebex.drivekit.tripanalysis.service.recorder.CancelTrip;
import com.melnebex.drivekit.tripanalysis.service.recorder.StartMode;
import com.melnebex.drivekit.tripanalysis.service.recorder.State;

/**
 * Forwards every trip event to all registered trip listeners.
 */
public final class MulticastTripListener implements TripListener {

    /**
     * Public so callers can add listeners here; with none registered, every callback does nothing.
     */
    public final DKListenerList<TripListener> listeners = new DKListenerList<>();

    public MulticastTripListener() {}

    @Override
    public final void beaconDetected() {
        // The validity check runs once per call, before the loop, so it admits or blocks all
        // listeners together.
        if (TripAnalysisConfig.INSTANCE.checkListenerValidity()) {
            for (TripListener listener : listeners) {
                listener.beaconDetected();
            }
        }
    }

    @Override
    public final void crashDetected(DKCrashInfo crashInfo) {
        // Not gated by checkListenerValidity, so crash reports reach listeners even while the
        // gated callbacks are suppressed.
        for (TripListener listener : listeners) {
            listener.crashDetected(crashInfo);
        }
    }

    @Override
    public final void crashFeedbackSent(DKCrashInfo crashInfo, CrashFeedbackType feedbackType, CrashFeedbackSeverity severity) {
        for (TripListener listener : listeners) {
            listener.crashFeedbackSent(crashInfo, feedbackType, severity);
        }
    }

    @Override
    public final void onDeviceConfigEvent(DeviceConfigEvent deviceConfigEvent) {
        // Ungated, so device config events are delivered whatever the listener validity.
        for (TripListener listener : listeners) {
            listener.onDeviceConfigEvent(deviceConfigEvent);
        }
    }

    @Override
    public final void potentialTripStart(StartMode startMode) {
        if (TripAnalysisConfig.INSTANCE.checkListenerValidity()) {
            for (TripListener listener : listeners) {
                listener.potentialTripStart(startMode);
            }
        }
    }

    @Override
    public final void sdkStateChanged(State state) {
        if (TripAnalysisConfig.INSTANCE.checkListenerValidity()) {
            for (TripListener listener : listeners) {
                listener.sdkStateChanged(state);
            }
        }
    }

    @Override
    public final void tripCancelled(CancelTrip cancelTrip) {
        // Cancellation skips the validity check, unlike tripStarted and tripFinished.
        for (TripListener listener : listeners) {
            listener.tripCancelled(cancelTrip);
        }
    }

    @Override
    public final void tripFinished(PostGeneric post, PostGenericResponse postGenericResponse) {
        if (TripAnalysisConfig.INSTANCE.checkListenerValidity()) {
            for (TripListener listener : listeners) {
                listener.tripFinished(post, postGenericResponse);
            }
        }
    }

    @Override
    public final void tripPoint(TripPoint tripPoint) {
        // A point arriving while the check fails is not queued here and never reaches listeners.
        if (TripAnalysisConfig.INSTANCE.checkListenerValidity()) {
            for (TripListener listener : listeners) {
                listener.tripPoint(tripPoint);
            }
        }
    }

    @Override
    public final void tripSavedForRepost() {
        // Ungated, like tripCancelled.
        for (TripListener listener : listeners) {
            listener.tripSavedForRepost();
        }
    }

    @Override
    public final void tripStarted(StartMode startMode) {
        if (TripAnalysisConfig.INSTANCE.checkListenerValidity()) {
            for (TripListener listener : listeners) {
                listener.tripStarted(startMode);
            }
        }
    }
}
