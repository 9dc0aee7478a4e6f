package com.melnebex.drivekit.vehicle.manager.bluetooth;

/**
 * Receives the outcome of removing the Bluetooth device of a vehicle.
 */
public interface VehicleRemoveBluetoothQueryListener {
    /**
     * Removal reports its own status enum, not VehicleBluetoothStatus.
     */
    void onResponse(VehicleRemoveBluetoothStatus status);
}
