/*
 * Completes a truck-model query for one brand and truck type. onModels removes the pending
 * networking entry keyed by those two values, then forwards the status and model list unchanged to
 * the caller. It implements ModelsListener, the interface that ModelsRequestListener reports into.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.vehicle.enums.TruckType;
import com.melnebex.drivekit.vehicle.enums.VehicleBrand;
import com.melnebex.drivekit.vehicle.picker.VehicleModelsQueryListener;
import com.melnebex.drivekit.vehicle.picker.VehiclePickerStatus;

import java.util.List;

public final class TruckModelsListener implements ModelsListener {

    public final VehicleBrand brand;
    public final TruckType vehicleType;
    public final VehicleModelsQueryListener listener;

    /**
     * The constructor takes the truck type before the brand, while the key below is built with the
     * brand first; keep each call in its own order.
     */
    public TruckModelsListener(TruckType vehicleType, VehicleBrand brand, VehicleModelsQueryListener listener) {
        this.brand = brand;
        this.vehicleType = vehicleType;
        this.listener = listener;
    }

    @Override
    public final void onModels(VehiclePickerStatus status, List<String> models) {
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.truckModelsKey(brand, vehicleType));
        listener.onResponse(status, models);
    }
}
