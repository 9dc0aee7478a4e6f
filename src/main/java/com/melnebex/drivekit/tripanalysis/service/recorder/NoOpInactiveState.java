/*
 * An inactive recorder state that does no work when built: unlike InactiveState it resets nothing.
 * It reports INACTIVE, ignores stop, destroy, location and cancel calls, and passes trip start
 * requests on to TripRecorder.
 */
package com.melnebex.drivekit.tripanalysis.service.recorder;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpInactiveState implements RecorderState {
    @Override
    public final void onStop() {
    }

    @Override
    public final State getState() {
        return State.INACTIVE;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onLocationUpdate(double speed, double distance, double duration, double latitude, double longitude) {
    }

    @Override
    public final void cancelTrip(CancelTrip reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
    }

    @Override
    public final void startTrip(StartMode startMode) {
        Intrinsics.checkNotNullParameter(startMode, "startMode");
        TripRecorder.requestTripStart(startMode);
    }
}
