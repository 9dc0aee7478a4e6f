package com.melnebex.drivekit.core.driver;

/**
 * Receives the result of DriveKit.updateUserInfo.
 */
public interface UpdateUserInfoQueryListener {
    /**
     * True when the server took the update; false on any request error.
     */
    void onResponse(boolean status);
}
