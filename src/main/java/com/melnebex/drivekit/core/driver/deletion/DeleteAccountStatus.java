package com.melnebex.drivekit.core.driver.deletion;

/**
 * Result of an account deletion request.
 */
public enum DeleteAccountStatus {
    /**
     * Every request error maps to FAILED_TO_DELETE.
     */
    SUCCESS, FAILED_TO_DELETE
}
