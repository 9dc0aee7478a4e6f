package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.vehicle.odometer.OdometerUpdateHistoryStatus;

/**
 * Receives the outcome of an odometer reading update.
 */
public interface OdometerUpdateHistoryListener {
    /**
     * This passes only the status. OdometerUpdateCallback reads the odometer data itself.
     */
    void onResult(OdometerUpdateHistoryStatus status);
}
