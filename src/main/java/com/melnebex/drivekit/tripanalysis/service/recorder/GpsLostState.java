package com.melnebex.drivekit.tripanalysis.service.recorder;

/**
 * Entered when no fix arrived for 10 s during a running trip: the trip goes on stopping, and a
 * new fix or a cancel is handled as in a stop.
 */
public final class GpsLostState implements RecorderState {
    @Override
    public State getState() {
        return State.STOPPING;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onLocationUpdate(double speed, double distance, double duration, double latitude, double longitude) {
    }

    @Override
    public void cancelTrip(CancelTrip reason) {
        TripRecorder.cancelTrip(reason);
    }

    @Override
    public void startTrip(StartMode startMode) {
    }

    @Override
    public void onDestroy() {
    }
}
