/*
 * Completes a vehicle rename. complete unregisters the request listener stored under a key built
 * from the vehicle id and the vehicle, then passes the status to the caller's listener.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.databaseutils.entity.Vehicle;
import com.melnebex.drivekit.vehicle.manager.VehicleManagerStatus;
import com.melnebex.drivekit.vehicle.manager.VehicleRenameQueryListener;

public final class VehicleRenameResponder {
    public final String vehicleId;
    public final Vehicle vehicle;
    public final VehicleRenameQueryListener queryListener;

    public VehicleRenameResponder(String vehicleId, Vehicle vehicle, VehicleRenameQueryListener queryListener) {
        this.vehicleId = vehicleId;
        this.vehicle = vehicle;
        this.queryListener = queryListener;
    }

    public final void complete(VehicleManagerStatus status) {
        // Both vehicleId and vehicle feed the key, so both must equal the values used when the
        // listener was registered.
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.vehicleRenameKey(vehicleId, vehicle));
        queryListener.onResponse(status);
    }
}
