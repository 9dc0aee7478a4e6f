/*
 * Callback contract for foreground, background and no-activity app transitions.
 */
package com.melnebex.drivekit.core.utils;

public interface AppStateListener {
    void onAppMovedToForeground();
    void onAppMovedToBackground();
    void onNoActivity();
}
