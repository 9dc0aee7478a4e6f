package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.databaseutils.entity.Beacon;
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleBeaconInfoStatus;

// Callbacks that receive the result of a beacon lookup.
public interface VehicleBeaconListener {
    void handleBeaconResponse(VehicleBeaconInfoStatus status, Beacon beacon);
}
