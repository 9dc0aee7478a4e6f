/*
 * Completes a car model-year query for one brand, engine index and model. onYears removes the
 * pending networking entry keyed by those three values, then forwards the status and year list
 * unchanged to the caller's VehicleYearsQueryListener.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.vehicle.enums.VehicleBrand;
import com.melnebex.drivekit.vehicle.enums.VehicleEngineIndex;
import com.melnebex.drivekit.vehicle.picker.VehiclePickerStatus;
import com.melnebex.drivekit.vehicle.picker.VehicleYearsQueryListener;

import java.util.List;

public final class EngineYearsListener implements YearsListener {

    public final VehicleBrand brand;
    public final VehicleEngineIndex engineIndex;
    public final String model;
    public final VehicleYearsQueryListener yearsListener;

    public EngineYearsListener(VehicleBrand brand, VehicleEngineIndex engineIndex, String model, VehicleYearsQueryListener yearsListener) {
        this.brand = brand;
        this.engineIndex = engineIndex;
        this.model = model;
        this.yearsListener = yearsListener;
    }

    @Override
    public final void onYears(VehiclePickerStatus status, List<String> years) {
        // The key is rebuilt from the three final fields the query was made with, and it is
        // removed before the caller's listener runs.
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.yearsKey(brand, engineIndex, model));
        yearsListener.onResponse(status, years);
    }
}
