package com.melnebex.drivekit.vehicle.odometer;

import com.melnebex.drivekit.databaseutils.entity.VehicleOdometer;
import com.melnebex.drivekit.databaseutils.entity.VehicleOdometerHistory;
import java.util.List;

/**
 * Receives the odometer of a vehicle, with its readings.
 */
public interface OdometerSyncQueryListener {
    /**
     * status tells whether odometer and histories were synced or come from the cache.
     */
    void onResponse(OdometerSyncStatus status, VehicleOdometer odometer, List<VehicleOdometerHistory> histories);
}
