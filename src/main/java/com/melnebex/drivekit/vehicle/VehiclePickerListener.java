/*
 * Callback for a vehicle version lookup, giving a status and the matching VehicleVersion list. The
 * list is empty when the lookup fails or finds nothing.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.vehicle.picker.VehiclePickerStatus;
import com.melnebex.drivekit.vehicle.picker.VehicleVersion;

import java.util.List;

public interface VehiclePickerListener {
    void onResult(VehiclePickerStatus status, List<VehicleVersion> vehicleResults);
}
