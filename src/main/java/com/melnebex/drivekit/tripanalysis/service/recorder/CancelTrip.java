package com.melnebex.drivekit.tripanalysis.service.recorder;

/**
 * Why a trip was cancelled; its name is the reason sent to the server.
 */
public enum CancelTrip {
    /**
     * The names are sent as reasons, so renaming a constant changes what the server receives.
     */
    USER, HIGHSPEED, NO_SPEED, NO_BEACON, NO_BLUETOOTH_DEVICE, BEACON_NO_SPEED, BLUETOOTH_DEVICE_NO_SPEED,
    NO_GPS_DATA, MISSING_CONFIGURATION, RESET
}
