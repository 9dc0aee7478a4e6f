package com.melnebex.drivekit.tripanalysis.service.recorder;

/**
 * The service runs and waits for its first location: that fix starts the trip (RUNNING). A stop
 * before any fix ends the service with nothing to send.
 */
public final class StartingState extends ActiveState {
    @Override
    public State getState() {
        return State.STARTING;
    }

    @Override
    public void onStop() {
        // Every pending callback on the handler is removed before the service ends, so no delayed
        // action runs after the end.
        handler.removeCallbacksAndMessages(null);
        NotifyLockAction.INSTANCE.invoke();
    }

    @Override
    public void onLocationUpdate(double speed, double distance, double duration, double latitude, double longitude) {
        // Any first fix starts the trip, whatever its speed.
        moveTo(new RunningState());
    }
}
