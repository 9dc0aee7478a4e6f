package com.melnebex.drivekit.tripanalysis.service.fusedlocation;

import android.location.Location;

/**
 * Receives the last known location, or null when there is none.
 */
public interface LastKnownLocationListener {
    /**
     * Runs on the main thread for Play services results; otherwise it runs on the caller's thread.
     */
    void onLastKnownLocationRetrieved(Location location);
}
