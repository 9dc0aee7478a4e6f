package com.melnebex.drivekit.core.exception;

/**
 * Thrown when the SDK is used before DriveKit.initialize.
 */
public final class DriveKitCoreInvalidInitializationException extends RuntimeException {
    /**
     * Unchecked, so callers are not forced to catch it.
     */
    public DriveKitCoreInvalidInitializationException(String message) {
        super(message);
    }
}
