/*
 * Two constants naming whether the app is installed or uninstalled.
 */
package com.melnebex.drivekit.core.diagnosis;

public enum AppInstallState {
    INSTALLED, UNINSTALLED
}
