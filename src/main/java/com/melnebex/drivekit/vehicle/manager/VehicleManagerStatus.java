package com.melnebex.drivekit.vehicle.manager;

/**
 * Outcome of a vehicle creation, rename or deletion.
 */
public enum VehicleManagerStatus {
    /**
     * One enum serves creation, rename and deletion, so not every constant fits every call.
     */
    SUCCESS, ERROR, UNKNOWN_VEHICLE, ONLY_ONE_GPS_VEHICLE_ALLOWED, INVALID_CHARACTERISTICS, VEHICLE_ID_ALREADY_USED
}
