package com.melnebex.drivekit.tripanalysis.service.phonecall;

/**
 * Direction of a phone call; the names match the server's call types.
 */
public enum CallDirection {
    /**
     * The names are sent as is, so renaming a constant changes the value sent.
     */
    INCOMING, OUTGOING, UNKNOWN
}
