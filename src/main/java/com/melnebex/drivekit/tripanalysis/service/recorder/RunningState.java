package com.melnebex.drivekit.tripanalysis.service.recorder;

import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig;

/**
 * A trip in progress. It stops after getStopTimeOut() seconds without a moving fix, and is
 * cancelled (HIGHSPEED) by a fix faster than getAutoCancelTripMaxSpeed().
 */
public final class RunningState extends ActiveState {
    /**
     * One Runnable instance is kept so removeCallbacks can find and cancel the exact callback that
     * was posted. A new method reference on each call would not match, and the old stop would
     * still fire.
     */
    private final Runnable stopTimeout = this::onStop;

    public RunningState() {
        // The timeout is set in seconds and the handler takes milliseconds. For example, a stop
        // timeout of 120 posts the stop for 120000 ms.
        handler.postDelayed(stopTimeout, TripAnalysisConfig.INSTANCE.getStopTimeOut() * 1000L);
    }

    @Override
    public State getState() {
        return State.RUNNING;
    }

    @Override
    public void onStop() {
        moveTo(new StoppingState());
    }

    @Override
    public void onLocationUpdate(double speed, double distance, double duration, double latitude, double longitude) {
        // The speed cap is checked before the moving threshold, so a fix that is too fast cancels
        // the trip instead of delaying its stop.
        if (speed > TripAnalysisConfig.INSTANCE.getAutoCancelTripMaxSpeed()) {
            cancelTrip(CancelTrip.HIGHSPEED);
        } else if (speed >= MOVING_SPEED) {
            // Each moving fix pushes the stop back by a full timeout. With a timeout of 120, a
            // moving fix at 100 s moves the stop from 120 s to 220 s. Slower fixes leave the timer
            // running.
            handler.removeCallbacks(stopTimeout);
            handler.postDelayed(stopTimeout, TripAnalysisConfig.INSTANCE.getStopTimeOut() * 1000L);
        }
    }
}
