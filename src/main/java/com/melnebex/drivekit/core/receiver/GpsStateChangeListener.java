package com.melnebex.drivekit.core.receiver;

/**
 * GpsStateChangeListener to catch GPS state changes.
 */

public interface GpsStateChangeListener {

    /**
     * Method called each time the GPS sensor is enabled/disabled
     * @param isActivated is true if GPS sensor is enabled else false
     */
     void onGpsStateChange(boolean isActivated);
}
