/*
 * Finishes a beacon removal for one vehicle. complete drops the request listener registered under
 * a key built from that vehicle, then forwards the status to the caller's listener.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.databaseutils.entity.Vehicle;
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleBeaconRemoveStatus;
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleRemoveBeaconQueryListener;

public final class BeaconRemoveResponder {
    public final Vehicle vehicle;
    public final VehicleRemoveBeaconQueryListener queryListener;

    public BeaconRemoveResponder(Vehicle vehicle, VehicleRemoveBeaconQueryListener queryListener) {
        this.vehicle = vehicle;
        this.queryListener = queryListener;
    }

    public final void complete(VehicleBeaconRemoveStatus status) {
        // The key depends only on the vehicle, so it must be the same vehicle used at
        // registration.
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.beaconRemoveKey(vehicle));
        queryListener.onResponse(status);
    }
}
