/*
 * Names seven kinds of access; their declaration order fixes each constant's ordinal.
 */
package com.melnebex.drivekit.core.access;

public enum AccessType {
    CRASH_DETECTION,
    ECODRIVING,
    PHONE_DISTRACTION,
    PHONE_MOTION,
    SAFETY,
    SPEEDING,
    DRIVER_PROFILE
}
