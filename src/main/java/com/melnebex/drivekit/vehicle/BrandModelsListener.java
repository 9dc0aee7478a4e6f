/*
 * Completes a car-model query for one brand and engine index: onModels removes the pending
 * networking entry keyed by those two values, then forwards the status and model list unchanged to
 * the caller's VehicleModelsQueryListener. It implements ModelsListener, the interface that
 * ModelsRequestListener reports into.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.vehicle.enums.VehicleBrand;
import com.melnebex.drivekit.vehicle.enums.VehicleEngineIndex;
import com.melnebex.drivekit.vehicle.picker.VehicleModelsQueryListener;
import com.melnebex.drivekit.vehicle.picker.VehiclePickerStatus;

import java.util.List;

public final class BrandModelsListener implements ModelsListener {

    public final VehicleBrand brand;
    public final VehicleEngineIndex engineIndex;
    public final VehicleModelsQueryListener modelsListener;

    public BrandModelsListener(VehicleBrand brand, VehicleEngineIndex engineIndex, VehicleModelsQueryListener modelsListener){
        this.brand = brand;
        this.engineIndex = engineIndex;
        this.modelsListener = modelsListener;
    }

    @Override
    public final void onModels(VehiclePickerStatus status, List<String> models) {
        // The key is built from the same final brand and engineIndex the query was made for, and
        // the entry is removed before the caller is told.
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.modelsKey(brand, engineIndex));
        modelsListener.onResponse(status, models);
    }
}
