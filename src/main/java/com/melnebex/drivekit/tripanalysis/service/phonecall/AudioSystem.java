package com.melnebex.drivekit.tripanalysis.service.phonecall;

/**
 * Audio route of a phone call; the names match the server's audio systems.
 */
public enum AudioSystem {
    /**
     * PhoneCallDetector stores the ordinal, so reordering changes the audioSystemIndex values.
     */
    UNKNOWN, MICRO, SPEAKER, BLUETOOTH, HEADSET
}
