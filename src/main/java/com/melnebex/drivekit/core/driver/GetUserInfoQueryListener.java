package com.melnebex.drivekit.core.driver;

/**
 * Receives the user info asked with DriveKit.getUserInfo.
 */
public interface GetUserInfoQueryListener {
    /**
     * userInfo may be the local copy; check the status to know which.
     */
    void onResponse(UserInfoGetStatus status, UserInfo userInfo);
}
