/*
 * Ends an odometer history update. It removes the request listener, then calls the caller's
 * listener with the status and with the vehicle's odometer and histories as read from the database
 * at that moment.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess;
import com.melnebex.drivekit.vehicle.odometer.OdometerUpdateHistoryQueryListener;
import com.melnebex.drivekit.vehicle.odometer.OdometerUpdateHistoryStatus;

/**
 * Final step of a reading update: releases the listener, then reports the status with the
 * odometer state read from the database.
 */
public final class OdometerUpdateCallback implements OdometerUpdateHistoryListener {
    public final String vehicleId;
    public final int historyId;
    public final OdometerUpdateHistoryQueryListener listener;

    public OdometerUpdateCallback(String vehicleId, int historyId, OdometerUpdateHistoryQueryListener listener) {
        this.vehicleId = vehicleId;
        this.historyId = historyId;
        this.listener = listener;
    }

    @Override
    public void onResult(OdometerUpdateHistoryStatus status) {
        // Rebuilt from vehicleId and historyId, this key must equal the one the update was
        // registered under.
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.odometerUpdateKey(vehicleId, historyId));
        // Both queries run synchronously whatever the status, so a failed update still reports the
        // stored values.
        listener.onResponse(
                status,
                DbVehicleAccess.INSTANCE.findVehicleOdometer(vehicleId).executeOne(),
                DbVehicleAccess.INSTANCE.findVehicleOdometerHistories(vehicleId).execute()
        );
    }
}
