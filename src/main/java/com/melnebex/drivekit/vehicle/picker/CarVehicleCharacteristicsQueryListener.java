package com.melnebex.drivekit.vehicle.picker;

/**
 * Receives the characteristics of a car version.
 */
public interface CarVehicleCharacteristicsQueryListener {
    /**
     * characteristics wraps VehicleBaseCharacteristics; trucks add ptac in TruckCharacteristics.
     */
    void onResponse(VehiclePickerStatus status, CarCharacteristics characteristics);
}
