package com.melnebex.drivekit.tripanalysis.service.crashdetection;

/**
 * The server's verdict on a reported crash.
 */
public enum CrashStatus {
    /**
     * CONFIRMED when the server agrees a crash happened, UNCONFIRMED otherwise.
     */
    CONFIRMED, UNCONFIRMED
}
