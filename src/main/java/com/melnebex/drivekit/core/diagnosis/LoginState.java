/*
 * Two constants, telling whether a user is logged in or logged out.
 */
package com.melnebex.drivekit.core.diagnosis;

public enum LoginState {
    LOGGED_IN,
    LOGGED_OUT
}
