package com.melnebex.drivekit.vehicle.manager.beacon;

/**
 * Receives the outcome of removing the beacon of a vehicle.
 */
public interface VehicleRemoveBeaconQueryListener {
    /**
     * Only a status is returned; no beacon or vehicle is passed back.
     */
    void onResponse(VehicleBeaconRemoveStatus status);
}
