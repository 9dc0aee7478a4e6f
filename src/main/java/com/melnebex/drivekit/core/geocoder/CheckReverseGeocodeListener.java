package com.melnebex.drivekit.core.geocoder;

/**
 * Listener notified when a reverse geocoding check is finished.
 */
public interface CheckReverseGeocodeListener {

    /**
     * @param isReachable `true` if a [Geocoder] is reachable
     */
    void onFinished(boolean isReachable);
}
