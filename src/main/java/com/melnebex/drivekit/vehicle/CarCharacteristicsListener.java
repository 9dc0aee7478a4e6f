/*
 * Pairs a requested vehicle version with the caller's listener for one car characteristics
 * request.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.vehicle.picker.CarCharacteristics;
import com.melnebex.drivekit.vehicle.picker.CarVehicleCharacteristicsQueryListener;
import com.melnebex.drivekit.vehicle.picker.VehiclePickerStatus;
import com.melnebex.drivekit.vehicle.picker.VehicleVersion;

/**
 * Ties a car characteristics response to the version it was requested for.
 */
public final class CarCharacteristicsListener {
    public final VehicleVersion version;
    public final CarVehicleCharacteristicsQueryListener listener;

    public CarCharacteristicsListener(VehicleVersion version, CarVehicleCharacteristicsQueryListener listener) {
        this.version = version;
        this.listener = listener;
    }

    public final void onCharacteristics(VehiclePickerStatus status, CarCharacteristics carCharacteristics) {
        // The key is rebuilt from the version's dqIndex, so it matches the registration only if
        // that used carCharacteristicsKey with the same dqIndex. The request listener is released
        // before the caller is told.
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.carCharacteristicsKey(version.getDqIndex()));
        listener.onResponse(status, carCharacteristics);
    }
}
