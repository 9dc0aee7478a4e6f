/*
 * Two priority levels a caller can choose between.
 */
package com.melnebex.drivekit.core.networking;

public enum Priority {

    HIGH, LOW
}
