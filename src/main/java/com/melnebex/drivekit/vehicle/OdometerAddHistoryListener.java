/*
 * Completes an add-odometer-history request for one vehicle id. onStatus removes the pending
 * networking entry for that id, then reports the status to the caller together with the vehicle's
 * current odometer and its history entries, read from the local vehicle database.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess;
import com.melnebex.drivekit.vehicle.odometer.OdometerAddHistoryQueryListener;
import com.melnebex.drivekit.vehicle.odometer.OdometerAddHistoryStatus;

public final class OdometerAddHistoryListener {
    public final String vehicleId;
    public final OdometerAddHistoryQueryListener listener;

    public OdometerAddHistoryListener(String vehicleId, OdometerAddHistoryQueryListener listener) {
        this.vehicleId = vehicleId;
        this.listener = listener;
    }

    public final void onStatus(OdometerAddHistoryStatus status) {
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.odometerAddHistoryKey(vehicleId));
        // Both database reads happen after the entry is removed and whatever the status is, so on
        // failure the caller still receives whatever is stored locally.
        listener.onResponse(status, DbVehicleAccess.INSTANCE.findVehicleOdometer(vehicleId).executeOne(), DbVehicleAccess.INSTANCE.findVehicleOdometerHistories(vehicleId).execute());
    }
}
