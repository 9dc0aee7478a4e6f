package com.melnebex.drivekit.vehicle.odometer;

import com.melnebex.drivekit.databaseutils.entity.VehicleOdometer;
import com.melnebex.drivekit.databaseutils.entity.VehicleOdometerHistory;
import java.util.List;

/**
 * Receives the outcome of adding an odometer reading, with the stored odometer.
 */
public interface OdometerAddHistoryQueryListener {
    /**
     * odometer and histories give the stored odometer and its readings alongside status.
     */
    void onResponse(OdometerAddHistoryStatus status, VehicleOdometer odometer, List<VehicleOdometerHistory> histories);
}
