package com.melnebex.drivekit.tripanalysis.service.recorder;

/**
 * The trip has stopped: TripRecorder keeps a stopping trip for 60 seconds past the stop point,
 * then the trip is sent (SENDING).
 */
public class StoppingState extends ActiveState {
    public StoppingState() {
        // This callback is not kept in a field, so only clearing all of the handler's callbacks
        // can cancel it. 60000 ms is 60 s.
        handler.postDelayed(this::onStop, 60000L);
    }

    @Override
    public State getState() {
        return State.STOPPING;
    }

    @Override
    public void onStop() {
        moveTo(new SendingState());
    }

    @Override
    public void onLocationUpdate(double speed, double distance, double duration, double latitude, double longitude) {
    }
}
