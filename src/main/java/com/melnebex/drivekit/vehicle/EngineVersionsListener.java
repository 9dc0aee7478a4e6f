/*
 * Completes a car-version query for one brand, engine index, model and year. onResult removes the
 * pending networking entry keyed by all four values, then forwards the status and version list
 * unchanged to the caller's VehicleVersionsQueryListener. All four fields are final and exist only
 * to rebuild that key.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.vehicle.enums.VehicleBrand;
import com.melnebex.drivekit.vehicle.enums.VehicleEngineIndex;
import com.melnebex.drivekit.vehicle.picker.VehiclePickerStatus;
import com.melnebex.drivekit.vehicle.picker.VehicleVersion;
import com.melnebex.drivekit.vehicle.picker.VehicleVersionsQueryListener;

import java.util.List;

public final class EngineVersionsListener implements VehiclePickerListener {

    public final VehicleBrand brand;
    public final VehicleEngineIndex engineIndex;
    public final String model;
    public final String year;
    public final VehicleVersionsQueryListener versionsListener;

    public EngineVersionsListener(VehicleBrand brand, VehicleEngineIndex engineIndex, String model, String year, VehicleVersionsQueryListener versionsListener) {
        this.brand = brand;
        this.engineIndex = engineIndex;
        this.model = model;
        this.year = year;
        this.versionsListener = versionsListener;
    }

    @Override
    public final void onResult(VehiclePickerStatus status, List<VehicleVersion> versions) {
        // All four values go into the key, so two queries that differ only in year, for example
        // the same model in two different years, are separate entries. The entry is removed before
        // the caller is told.
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.versionsKey(brand, engineIndex, model, year));
        versionsListener.onResponse(status, versions);
    }
}
