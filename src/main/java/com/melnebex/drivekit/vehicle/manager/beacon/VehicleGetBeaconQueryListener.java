package com.melnebex.drivekit.vehicle.manager.beacon;

import com.melnebex.drivekit.databaseutils.entity.Beacon;

/**
 * Receives the beacon found by its unique id.
 */
public interface VehicleGetBeaconQueryListener {
    /**
     * beacon comes with a VehicleBeaconInfoStatus; check the status before using it.
     */
    void onResponse(VehicleBeaconInfoStatus status, Beacon beacon);
}
