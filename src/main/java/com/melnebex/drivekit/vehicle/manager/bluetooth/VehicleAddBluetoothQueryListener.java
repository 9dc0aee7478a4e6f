package com.melnebex.drivekit.vehicle.manager.bluetooth;

/**
 * Receives the outcome of adding a Bluetooth device to a vehicle.
 */
public interface VehicleAddBluetoothQueryListener {
    /**
     * Reports VehicleBluetoothStatus; UNAVAILABLE_BLUETOOTH applies only to adding.
     */
    void onResponse(VehicleBluetoothStatus status);
}
