/*
 * Finishes a vehicle deletion request. The key for the pending request is derived from the whole
 * Vehicle object, its listener is unregistered, and only then is the caller told the status. The
 * caller receives the status alone, with no vehicle data.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.databaseutils.entity.Vehicle;
import com.melnebex.drivekit.vehicle.manager.VehicleDeleteQueryListener;
import com.melnebex.drivekit.vehicle.manager.VehicleManagerStatus;

public final class VehicleDeleteCallback {

    public final Vehicle vehicle;
    public final VehicleDeleteQueryListener listener;

    public VehicleDeleteCallback(Vehicle vehicle, VehicleDeleteQueryListener listener) {
        this.vehicle = vehicle;
        this.listener = listener;
    }

    public void handleStatus(VehicleManagerStatus status) {
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.deleteVehicleKey(vehicle));
        listener.onResponse(status);
    }
}
