/*
 * Outcome of sending diagnosis events: sent, rejected as invalid, or failed.
 */
package com.melnebex.drivekit.core.diagnosis;

public enum DiagnosisEventStatus {
    SUCCESS,
    INVALID_DATA,
    FAILED_TO_SEND_EVENTS
}
