package com.melnebex.drivekit.core.driver;

/**
 * How the user info given to a GetUserInfoQueryListener was obtained.
 */
public enum UserInfoGetStatus {
    /**
     * GetUserInfoRequestListener sets only SUCCESS and FAILED_TO_SYNC_USER_INFO_CACHE_ONLY.
     */
    SUCCESS, CACHE_DATA_ONLY, FAILED_TO_SYNC_USER_INFO_CACHE_ONLY
}
