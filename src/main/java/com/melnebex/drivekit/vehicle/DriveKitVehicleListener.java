package com.melnebex.drivekit.vehicle;

/**
 * Told when a vehicle list sync has ended (see DriveKitVehicle.addListener).
 */
public interface DriveKitVehicleListener {
    /**
     * No data is passed with this call.
     */
    void vehiclesUpdated();
}
