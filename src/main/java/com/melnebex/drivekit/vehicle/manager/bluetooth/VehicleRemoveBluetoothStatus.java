package com.melnebex.drivekit.vehicle.manager.bluetooth;

/**
 * Outcome of removing the Bluetooth device of a vehicle.
 */
public enum VehicleRemoveBluetoothStatus {
    /**
     * Mirrors VehicleBeaconRemoveStatus: success, generic error or unknown vehicle.
     */
    SUCCESS, ERROR, UNKNOWN_VEHICLE
}
