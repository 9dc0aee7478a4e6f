package com.melnebex.drivekit.vehicle.picker;

import java.util.List;

/**
 * Receives the models of a vehicle picker query.
 */
public interface VehicleModelsQueryListener {
    /**
     * Plain labels; unlike versions, models carry no dqIndex.
     */
    void onResponse(VehiclePickerStatus status, List<String> models);
}
