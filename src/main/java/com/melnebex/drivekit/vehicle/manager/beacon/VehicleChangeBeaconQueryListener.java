package com.melnebex.drivekit.vehicle.manager.beacon;

/**
 * Receives the outcome of changing the beacon of a vehicle.
 */
public interface VehicleChangeBeaconQueryListener {
    /**
     * Same status type as adding a beacon, VehicleBeaconStatus.
     */
    void onResponse(VehicleBeaconStatus status);
}
