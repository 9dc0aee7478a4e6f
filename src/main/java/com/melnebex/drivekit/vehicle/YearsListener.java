package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.vehicle.picker.VehiclePickerStatus;
import java.util.List;

/**
 * Receives a years result; on failure or no result the list is empty rather than null.
 */
public interface YearsListener {
    /**
     * Implementations may rely on years never being null, even on failure.
     */
    void onYears(VehiclePickerStatus status, List<String> years);
}
