/*
 * Immutable value holder for one trip position, built once with all eight values and read through
 * getters. It is serializable, and `@Keep` keeps its class and members under code shrinking.
 * ActiveState passes each point to the trip listeners and the position sharer, which cast duration
 * and distance to int: 12.9 s becomes 12.
 */
package com.melnebex.drivekit.tripanalysis.entity;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * One recorded position of the running trip: speed in km/h, distance in metres and duration in
 * seconds since the trip start.
 */
@Keep
public final class TripPoint implements Serializable {
    private final double latitude;
    private final double longitude;
    private final double speed;
    private final double accuracy;
    private final double elevation;
    private final double distance;
    private final double heading;
    private final double duration;

    /**
     * All eight parameters are double, so swapped arguments compile without error. Elevation comes
     * before distance, and heading before duration, which is not the order used by the position
     * sharer.
     */
    public TripPoint(double latitude, double longitude, double speed, double accuracy, double elevation,
                     double distance, double heading, double duration) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.accuracy = accuracy;
        this.elevation = elevation;
        this.distance = distance;
        this.heading = heading;
        this.duration = duration;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public double getSpeed() { return speed; }

    public double getAccuracy() { return accuracy; }

    public double getElevation() { return elevation; }

    public double getDistance() { return distance; }

    public double getHeading() { return heading; }

    public double getDuration() { return duration; }
}
