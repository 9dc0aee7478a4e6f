/*
 * Finishes a Bluetooth removal for one vehicle. complete drops the request listener registered
 * under a key built from that vehicle, then forwards the status to the caller's listener.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.databaseutils.entity.Vehicle;
import com.melnebex.drivekit.vehicle.manager.bluetooth.VehicleRemoveBluetoothQueryListener;
import com.melnebex.drivekit.vehicle.manager.bluetooth.VehicleRemoveBluetoothStatus;

public final class BluetoothRemoveResponder {
    public final Vehicle vehicle;
    public final VehicleRemoveBluetoothQueryListener queryListener;

    public BluetoothRemoveResponder(Vehicle vehicle, VehicleRemoveBluetoothQueryListener queryListener) {
        this.vehicle = vehicle;
        this.queryListener = queryListener;
    }

    public final void complete(VehicleRemoveBluetoothStatus status) {
        // The key comes from the vehicle alone, so it must match the vehicle used when registering
        // the listener.
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.bluetoothRemoveKey(vehicle));
        queryListener.onResponse(status);
    }
}
