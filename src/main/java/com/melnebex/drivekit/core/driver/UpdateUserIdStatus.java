package com.melnebex.drivekit.core.driver;

/**
 * Result of a user id update.
 */
public enum UpdateUserIdStatus {
    /**
     * UpdateUserIdRequestListener reports only UPDATED and FAILED_TO_UPDATE.
     */
    UPDATED, FAILED_TO_UPDATE, INVALID_USER_ID
}
