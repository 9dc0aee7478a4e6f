/*
 * Completes a delete-history request. It removes the listener registered under the key built from
 * the vehicle id and history id, then gives the caller the final status together with the odometer
 * and histories as they now stand in the local database. The request listener finishes its
 * database writes before calling handleStatus. So a successful deletion returns the refreshed
 * records, and a failed one returns the unchanged cache.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess;
import com.melnebex.drivekit.vehicle.odometer.OdometerDeleteHistoryQueryListener;
import com.melnebex.drivekit.vehicle.odometer.OdometerDeleteHistoryStatus;

public final class OdometerDeleteHistoryCallback {
    public final String vehicleId;
    public final int historyId;
    public final OdometerDeleteHistoryQueryListener listener;

    public OdometerDeleteHistoryCallback(String vehicleId, int historyId, OdometerDeleteHistoryQueryListener listener) {
        this.vehicleId = vehicleId;
        this.historyId = historyId;
        this.listener = listener;
    }

    public void handleStatus(OdometerDeleteHistoryStatus status) {
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.deleteOdometerHistoryKey(vehicleId, historyId));
        listener.onResponse(
                status,
                DbVehicleAccess.INSTANCE.findVehicleOdometer(vehicleId).executeOne(),
                DbVehicleAccess.INSTANCE.findVehicleOdometerHistories(vehicleId).execute()
        );
    }
}
