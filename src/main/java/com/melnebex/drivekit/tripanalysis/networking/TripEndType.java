/*
 * Tells a trip that ended normally apart from one ended by a detected crash.
 */
package com.melnebex.drivekit.tripanalysis.networking;

public enum TripEndType {
    NORMAL,
    CRASH_DETECTED
}
