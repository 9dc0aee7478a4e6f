package com.melnebex.drivekit.vehicle.picker;

import java.util.List;

/**
 * Receives the years of a vehicle picker query.
 */
public interface VehicleYearsQueryListener {
    /**
     * Same shape as YearsListener; years are strings, not numbers.
     */
    void onResponse(VehiclePickerStatus status, List<String> years);
}
