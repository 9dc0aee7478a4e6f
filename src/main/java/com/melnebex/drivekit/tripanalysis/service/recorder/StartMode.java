package com.melnebex.drivekit.tripanalysis.service.recorder;

/**
 * What started a trip; intValue is the code sent with the trip.
 */
public enum StartMode {
    /**
     * Each intValue is the code sent with the trip. Keep every constant's number when adding or
     * reordering.
     */
    GPS(0), BEACON(1), MANUAL(2), GEOZONE(3), BLUETOOTH(4), UNKNOWN_BLUETOOTH(5), BICYCLE_ACTIVITY(6), CONNECTED_CAR(7);

    private final int intValue;

    StartMode(int intValue) {
        this.intValue = intValue;
    }

    public int getIntValue() {
        return intValue;
    }
}
