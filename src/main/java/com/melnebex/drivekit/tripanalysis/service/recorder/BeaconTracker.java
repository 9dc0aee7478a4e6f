package com.melnebex.drivekit.tripanalysis.service.recorder;

import com.melnebex.drivekit.tripanalysis.entity.Beacon;

/**
 * Beacon validation of the running trip: the beacon seen, the scans made, and whether the beacon
 * is confirmed.
 */
public final class BeaconTracker {
    /**
     * Backs both isConfirmed and getReceived. registerBeacon and markConfirmed set it, and nothing
     * in this class clears it.
     */
    public boolean confirmed;
    public boolean stopped;
    private int retryCount;
    private Beacon lastBeacon;
    /**
     * Kept apart from lastBeacon, so a beacon seen while STOPPING does not confirm the running
     * trip.
     */
    private Beacon pendingBeacon;

    public boolean isConfirmed() { return confirmed; }

    public void markConfirmed() { confirmed = true; }

    public int getRetryCount() { return retryCount; }

    public void setRetryCount(int retryCount) { this.retryCount = retryCount; }

    public Beacon getLastBeacon() { return lastBeacon; }

    public void setLastBeacon(Beacon beacon) { lastBeacon = beacon; }

    /** A beacon seen while RUNNING confirms the trip. */
    public void registerBeacon(Beacon beacon) {
        lastBeacon = beacon;
        confirmed = true;
    }

    /** A beacon seen while STOPPING is kept for the next trip's check. */
    public void setPendingBeacon(Beacon beacon) { pendingBeacon = beacon; }

    public Beacon getPendingBeacon() { return pendingBeacon; }

    /** The beacon sent with the trip. */
    public Beacon getBeacon() { return lastBeacon; }

    /** Whether a beacon was received during the trip. */
    public boolean getReceived() { return confirmed; }
}
