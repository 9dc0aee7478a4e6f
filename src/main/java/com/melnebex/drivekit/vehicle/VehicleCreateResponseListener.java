/*
 * Completes a vehicle-creation request. onCreated removes the pending networking entry keyed by
 * the base characteristics and the name, then passes the status and resulting Vehicle unchanged to
 * the caller's VehicleCreateQueryListener.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.databaseutils.entity.Vehicle;
import com.melnebex.drivekit.vehicle.manager.VehicleCreateQueryListener;
import com.melnebex.drivekit.vehicle.manager.VehicleManagerStatus;
import com.melnebex.drivekit.vehicle.picker.CarCharacteristics;

public final class VehicleCreateResponseListener implements VehicleCreateListener{

    public final CarCharacteristics characteristics;
    public final String name;
    public final VehicleCreateQueryListener listener;

    public VehicleCreateResponseListener(CarCharacteristics characteristics, String name, VehicleCreateQueryListener listener) {
        this.characteristics = characteristics;
        this.name = name;
        this.listener = listener;
    }

    @Override
    public final void onCreated(VehicleManagerStatus status, Vehicle vehicle) {
        // The key uses characteristics.getBase() rather than the whole CarCharacteristics object,
        // along with the name.
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.vehicleCreateKey(characteristics.getBase(), name));
        listener.onResponse(status, vehicle);
    }
}
