/*
 * Two constants, telling whether the phone is turned on or turned off.
 */
package com.melnebex.drivekit.core.diagnosis;

public enum PhoneState {
    TURNED_ON,
    TURNED_OFF
}
