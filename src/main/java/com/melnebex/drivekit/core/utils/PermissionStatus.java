/*
 * Three-state result of a permission check: valid, not valid, or warning.
 */
package com.melnebex.drivekit.core.utils;

public enum PermissionStatus {
    VALID, NOT_VALID, WARNING
}
