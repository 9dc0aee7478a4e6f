/*
 * Callback through which a models request reports its status and the list of model names.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.vehicle.picker.VehiclePickerStatus;

import java.util.List;

public interface ModelsListener {
    void onModels(VehiclePickerStatus status, List<String> models);
}
