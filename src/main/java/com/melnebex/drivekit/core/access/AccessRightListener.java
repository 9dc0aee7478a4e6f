package com.melnebex.drivekit.core.access;

/**
 * Told when the access rights granted by the server change.
 */
public interface AccessRightListener {
    /**
     * Carries no data, so the listener must read the current rights itself.
     */
    void onAccessRightsUpdated();
}
