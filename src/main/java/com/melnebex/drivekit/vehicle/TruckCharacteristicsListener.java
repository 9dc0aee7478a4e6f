/*
 * Completes a truck-characteristics query for one vehicle version. onCharacteristics removes the
 * pending networking entry for that version, then forwards the status and characteristics
 * unchanged to the caller's TruckVehicleCharacteristicsQueryListener.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.vehicle.picker.TruckCharacteristics;
import com.melnebex.drivekit.vehicle.picker.TruckVehicleCharacteristicsQueryListener;
import com.melnebex.drivekit.vehicle.picker.VehiclePickerStatus;
import com.melnebex.drivekit.vehicle.picker.VehicleVersion;

public final class TruckCharacteristicsListener {
    public final VehicleVersion version;
    public final TruckVehicleCharacteristicsQueryListener listener;

    public TruckCharacteristicsListener(VehicleVersion version, TruckVehicleCharacteristicsQueryListener listener) {
        this.version = version;
        this.listener = listener;
    }

    public final void onCharacteristics(VehiclePickerStatus status, TruckCharacteristics truckCharacteristics) {
        // The key is built from the version's dq index alone; no other part of the VehicleVersion
        // goes into it.
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.truckCharacteristicsKey(version.getDqIndex()));
        listener.onResponse(status, truckCharacteristics);
    }
}
