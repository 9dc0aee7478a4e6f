/*
 * Completes an add-Bluetooth request: when a status arrives, onStatus removes the pending
 * networking entry keyed by this Bluetooth device and vehicle, then passes the status unchanged to
 * the caller's VehicleAddBluetoothQueryListener.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.databaseutils.entity.Bluetooth;
import com.melnebex.drivekit.databaseutils.entity.Vehicle;
import com.melnebex.drivekit.vehicle.manager.bluetooth.VehicleAddBluetoothQueryListener;
import com.melnebex.drivekit.vehicle.manager.bluetooth.VehicleBluetoothStatus;

public final class AddBluetoothResponseListener {

    public final Bluetooth bluetooth;
    public final Vehicle vehicle;
    public final VehicleAddBluetoothQueryListener listener;

    public AddBluetoothResponseListener(Bluetooth bluetooth, Vehicle vehicle, VehicleAddBluetoothQueryListener listener) {
        this.bluetooth = bluetooth;
        this.vehicle = vehicle;
        this.listener = listener;
    }

    public final void onStatus(VehicleBluetoothStatus status) {
        // The key comes from the same final bluetooth and vehicle fields, and the entry is removed
        // before the caller's listener runs, so it is already gone by the time the caller sees the
        // status.
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.addBluetoothKey(bluetooth, vehicle));
        listener.onResponse(status);
    }
}
