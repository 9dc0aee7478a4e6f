package com.melnebex.drivekit.vehicle.picker;

import java.util.List;

/**
 * Receives the versions of a vehicle picker query.
 */
public interface VehicleVersionsQueryListener {
    /**
     * Each VehicleVersion pairs a label with its dqIndex on the server.
     */
    void onResponse(VehiclePickerStatus status, List<VehicleVersion> versions);
}
