package com.melnebex.drivekit.vehicle.manager;

import com.melnebex.drivekit.databaseutils.entity.Vehicle;
import java.util.List;

/**
 * Receives the vehicles asked with DriveKitVehicle.getVehiclesOrderByNameAsc or executeVehiclesQuery.
 */
public interface VehicleListQueryListener {
    /**
     * status tells whether vehicles came from the server or from the local cache only.
     */
    void onResponse(VehicleSyncStatus status, List<Vehicle> vehicles);
}
