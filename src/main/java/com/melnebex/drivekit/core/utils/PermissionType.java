/*
 * Enumerates five permission categories: activity, notification, location, auto-reset, nearby.
 */
package com.melnebex.drivekit.core.utils;

public enum PermissionType {
    ACTIVITY, NOTIFICATION, LOCATION, AUTO_RESET, NEARBY
}
