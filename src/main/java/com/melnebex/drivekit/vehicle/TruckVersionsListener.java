package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.vehicle.enums.TruckType;
import com.melnebex.drivekit.vehicle.enums.VehicleBrand;
import com.melnebex.drivekit.vehicle.picker.VehiclePickerStatus;
import com.melnebex.drivekit.vehicle.picker.VehicleVersion;
import com.melnebex.drivekit.vehicle.picker.VehicleVersionsQueryListener;

import java.util.List;

public final class TruckVersionsListener implements VehiclePickerListener {

    /**
     * Together with vehicleType, model and year, this brand is used only to rebuild the networking
     * key when the result arrives.
     */
    public final VehicleBrand brand;
    public final TruckType vehicleType;
    public final String model;
    public final String year;
    public final VehicleVersionsQueryListener listener;

    /**
     * The constructor takes the truck type first, while truckVersionsKey below takes the brand
     * first.
     */
    public TruckVersionsListener(TruckType vehicleType, VehicleBrand brand, String model, String year, VehicleVersionsQueryListener listener) {
        this.brand = brand;
        this.vehicleType = vehicleType;
        this.model = model;
        this.year = year;
        this.listener = listener;
    }

    @Override
    public final void onResult(VehiclePickerStatus status, List<VehicleVersion> versions) {
        // All four values go into the key, so the same brand and model in two different years are
        // separate entries. The entry is removed before the caller's listener is invoked.
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.truckVersionsKey(brand, vehicleType, model, year));
        listener.onResponse(status, versions);
    }
}
