package com.melnebex.drivekit.vehicle.manager.beacon;

/**
 * Receives the outcome of a beacon battery level update.
 */
public interface VehicleUpdateBeaconBatteryLevelQueryListener {
    /**
     * Only a VehicleBeaconBatteryStatus comes back, not the new battery level.
     */
    void onResponse(VehicleBeaconBatteryStatus status);
}
