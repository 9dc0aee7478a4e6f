/*
 * Finishes a vehicle creation request. It first unregisters the request listener stored under the
 * key built from the vehicle id, then passes the creation status and the vehicle to the caller's
 * listener. Because unregistering comes first, the request is no longer pending when the caller
 * reacts.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.databaseutils.entity.Vehicle;
import com.melnebex.drivekit.vehicle.manager.VehicleCreateQueryListener;
import com.melnebex.drivekit.vehicle.manager.VehicleManagerStatus;

public final class VehicleCreateCallback implements VehicleCreateListener {

    public final String vehicleId;
    public final VehicleCreateQueryListener listener;

    public VehicleCreateCallback(String vehicleId, VehicleCreateQueryListener listener) {
        this.vehicleId = vehicleId;
        this.listener = listener;
    }

    @Override
    public void onCreated(VehicleManagerStatus status, Vehicle vehicle) {
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.createVehicleKey(vehicleId));
        listener.onResponse(status, vehicle);
    }
}
