package com.melnebex.drivekit.core.receiver;

/**
 * BootListener to catch events when Android device starts.
 */

public interface BootListener {

    /**
     * Method called each time the device boot completes
     */
    void onBoot();
}
