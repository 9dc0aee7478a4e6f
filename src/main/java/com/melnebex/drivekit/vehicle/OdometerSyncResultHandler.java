/*
 * Ends an odometer sync for one vehicle. It unregisters the vehicle's request listener, then calls
 * the caller's listener with the status plus the odometer and history list read from the local
 * database.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess;
import com.melnebex.drivekit.vehicle.odometer.OdometerSyncQueryListener;
import com.melnebex.drivekit.vehicle.odometer.OdometerSyncStatus;

public final class OdometerSyncResultHandler {
    public final String vehicleId;
    public final OdometerSyncQueryListener queryListener;

    public OdometerSyncResultHandler(String vehicleId, OdometerSyncQueryListener queryListener) {
        this.vehicleId = vehicleId;
        this.queryListener = queryListener;
    }

    public final void complete(OdometerSyncStatus status) {
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.odometerSyncKey(vehicleId));
        DbVehicleAccess access = DbVehicleAccess.INSTANCE;
        // The stored odometer and histories are read whatever the status is, so a failed sync
        // still hands the caller the data currently stored locally.
        queryListener.onResponse(
            status,
            access.findVehicleOdometer(vehicleId).executeOne(),
            access.findVehicleOdometerHistories(vehicleId).execute()
        );
    }
}
