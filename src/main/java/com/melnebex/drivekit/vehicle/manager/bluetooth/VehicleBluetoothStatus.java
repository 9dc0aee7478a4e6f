package com.melnebex.drivekit.vehicle.manager.bluetooth;

/**
 * Outcome of adding a Bluetooth device to a vehicle.
 */
public enum VehicleBluetoothStatus {
    /**
     * Used for adding only; removal has VehicleRemoveBluetoothStatus, without
     * UNAVAILABLE_BLUETOOTH.
     */
    SUCCESS, ERROR, UNKNOWN_VEHICLE, UNAVAILABLE_BLUETOOTH
}
