package com.melnebex.drivekit.tripanalysis.service.recorder;

/**
 * State of the trip recorder.
 */
public enum State {
    /**
     * The shown states go STARTING, RUNNING, STOPPING, SENDING, and a high-speed fix can cancel a
     * running trip.
     */
    INACTIVE, STARTING, RUNNING, STOPPING, SENDING
}
