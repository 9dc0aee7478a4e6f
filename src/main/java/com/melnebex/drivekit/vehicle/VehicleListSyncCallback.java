/*
 * Ends a vehicle list synchronization, whether it succeeded or not. It detaches itself from the
 * shared sync listener and tells every registered vehicle listener that vehicles changed. It then
 * answers the caller with a status and the result of its query on the local database.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.databaseutils.ExecutableQuery;
import com.melnebex.drivekit.vehicle.manager.VehicleListQueryListener;
import com.melnebex.drivekit.vehicle.manager.VehicleSyncStatus;

// Callback triggered once the synchronization of vehicles data has been finished.
public final class VehicleListSyncCallback {

    public final VehicleListQueryListener listener;
    public final ExecutableQuery query;

    public VehicleListSyncCallback(VehicleListQueryListener listener, ExecutableQuery query) {
        this.listener = listener;
        this.query = query;
    }

    public void onSyncComplete(boolean synced) {
        // Clearing the callback first makes this a one-shot handler, so later sync responses will
        // not call it again.
        DriveKitVehicle.vehicleSyncRequestListener.callback = null;

        // The loop variable shadows the listener field; after the loop, listener again refers to
        // the caller's query listener.
        for (DriveKitVehicleListener listener : DriveKitVehicle.listeners) {
            listener.vehiclesUpdated();
        }
        listener.onResponse(
                synced ? VehicleSyncStatus.NO_ERROR : VehicleSyncStatus.FAILED_TO_SYNC_VEHICLES_CACHE_ONLY,
                query.execute()
        );
    }
}
