package com.melnebex.drivekit.core.receiver;

/**
 * ShutdownListener to catch events when Android device shutdown.
 */

public interface ShutdownListener {

    /**
     * Method called each time the device shuts down
     */
    void onShutdown();
}
