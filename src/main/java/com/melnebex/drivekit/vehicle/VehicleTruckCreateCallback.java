/*
 * Finishes a truck creation request. It unregisters the pending request under a key built from the
 * truck characteristics' base value and the vehicle id. It then forwards the creation status and
 * the vehicle to the caller's listener. The characteristics are used here only to rebuild that
 * key.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.databaseutils.entity.Vehicle;
import com.melnebex.drivekit.vehicle.manager.VehicleCreateQueryListener;
import com.melnebex.drivekit.vehicle.manager.VehicleManagerStatus;
import com.melnebex.drivekit.vehicle.picker.TruckCharacteristics;

public final class VehicleTruckCreateCallback implements VehicleCreateListener {
    public final TruckCharacteristics characteristics;
    public final String vehicleId;
    public final VehicleCreateQueryListener listener;

    public VehicleTruckCreateCallback(
            TruckCharacteristics characteristics,
            String vehicleId,
            VehicleCreateQueryListener listener
    ) {
        this.characteristics = characteristics;
        this.vehicleId = vehicleId;
        this.listener = listener;
    }

    @Override
    public void onCreated(VehicleManagerStatus status, Vehicle vehicle) {
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.createTruckKey(characteristics.getBase(), vehicleId));
        listener.onResponse(status, vehicle);
    }
}
