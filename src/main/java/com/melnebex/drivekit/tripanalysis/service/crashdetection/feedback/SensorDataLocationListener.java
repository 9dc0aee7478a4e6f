/*
 * Turns a last-known-location lookup into a sensor snapshot in which the fix's latitude,
 * longitude, speed and time each become a one-element list. The snapshot goes to the wrapped
 * SensorDataListener. When no location is available, a default-constructed snapshot is delivered
 * instead, so the listener is called in both cases.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback;

import android.location.Location;

import com.melnebex.drivekit.tripanalysis.service.fusedlocation.LastKnownLocationListener;

import kotlin.collections.CollectionsKt;

public final class SensorDataLocationListener implements LastKnownLocationListener {
    public final CrashFeedbackManager$SensorDataListener listener;

    public SensorDataLocationListener(CrashFeedbackManager$SensorDataListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onLastKnownLocationRetrieved(Location location) {
        // Location.getSpeed gives a float in metres per second and getTime gives milliseconds
        // since the epoch, and both are widened to Double.
        if (location != null) {
            // Only the location fields are set, the others keep their default values
            FeedbackSensorData feedbackSensorData = new FeedbackSensorData(
                    CollectionsKt.listOf(Double.valueOf(location.getLatitude())),
                    CollectionsKt.listOf(Double.valueOf(location.getLongitude())),
                    CollectionsKt.listOf(Double.valueOf(location.getSpeed())),
                    CollectionsKt.listOf(Double.valueOf(location.getTime())));
            listener.onSensorDataBuilt(feedbackSensorData);
        } else {
            listener.onSensorDataBuilt(
                    new FeedbackSensorData());
        }
    }
}
