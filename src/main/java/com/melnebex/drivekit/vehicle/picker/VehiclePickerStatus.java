package com.melnebex.drivekit.vehicle.picker;

/**
 * Outcome of a vehicle picker query.
 */
public enum VehiclePickerStatus {
    /**
     * YearsRequestListener maps an empty answer to NO_RESULT and an error to
     * FAILED_TO_RETRIEVED_DATA.
     */
    SUCCESS, NO_RESULT, FAILED_TO_RETRIEVED_DATA
}
