package com.melnebex.drivekit.vehicle.manager.beacon;

/**
 * Receives the outcome of adding a beacon to a vehicle.
 */
public interface VehicleAddBeaconQueryListener {
    /**
     * Shares VehicleBeaconStatus with the change-beacon listener.
     */
    void onResponse(VehicleBeaconStatus status);
}
