package com.melnebex.drivekit.vehicle.picker;

/**
 * Receives the characteristics of a truck version.
 */
public interface TruckVehicleCharacteristicsQueryListener {
    /**
     * TruckCharacteristics adds ptac, defaulting to 0.0, over the shared base.
     */
    void onResponse(VehiclePickerStatus status, TruckCharacteristics characteristics);
}
