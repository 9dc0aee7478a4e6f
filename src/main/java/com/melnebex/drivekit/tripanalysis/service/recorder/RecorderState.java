/*
 * Contract for the trip recorder's states: each reports its State and handles stop, location
 * updates, trip points, cancel, start and destroy.
 */
package com.melnebex.drivekit.tripanalysis.service.recorder;

import com.melnebex.drivekit.tripanalysis.entity.TripPoint;

import kotlin.jvm.internal.Intrinsics;

public interface RecorderState {
    State getState();

    void onStop();

    void onLocationUpdate(double speed, double distance, double duration, double latitude, double longitude);

    /**
     * The default ignores the point after a null check, so a state overrides it only when it uses
     * trip points.
     */
    default void onTripPoint(TripPoint tripPoint) {
        Intrinsics.checkNotNullParameter(tripPoint, "tripPoint");
    }

    void cancelTrip(CancelTrip reason);

    void startTrip(StartMode startMode);

    void onDestroy();
}
