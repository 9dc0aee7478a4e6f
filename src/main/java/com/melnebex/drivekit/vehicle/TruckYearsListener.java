/*
 * Completes a truck model-year query for one brand, truck type and model. onYears removes the
 * pending networking entry keyed by those three values, then forwards the status and year list
 * unchanged to the caller's VehicleYearsQueryListener.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.vehicle.enums.TruckType;
import com.melnebex.drivekit.vehicle.enums.VehicleBrand;
import com.melnebex.drivekit.vehicle.picker.VehiclePickerStatus;
import com.melnebex.drivekit.vehicle.picker.VehicleYearsQueryListener;

import java.util.List;

public final class TruckYearsListener implements YearsListener {

    public final VehicleBrand brand;
    public final TruckType vehicleType;
    public final String model;
    public final VehicleYearsQueryListener listener;

    /**
     * The constructor takes the truck type first, while truckYearsKey below takes the brand first.
     */
    public TruckYearsListener(TruckType vehicleType, VehicleBrand brand, String model, VehicleYearsQueryListener listener) {
        this.brand = brand;
        this.vehicleType = vehicleType;
        this.model = model;
        this.listener = listener;
    }

    @Override
    public final void onYears(VehiclePickerStatus status, List<String> years) {
        // The key comes from the three final fields, and the entry is removed before the caller is
        // told.
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.truckYearsKey(brand, vehicleType, model));
        listener.onResponse(status, years);
    }
}
