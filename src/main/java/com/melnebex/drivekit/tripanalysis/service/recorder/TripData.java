/*
 * Holds one trip's samples as parallel lists, with one entry per location fix in each list, plus a
 * running distance in metres and a duration in seconds. addLocation appends a fix, updates
 * distance and duration and returns the elapsed time with a TripPoint; toRoute builds a Route with
 * rounded values; copy takes a separate snapshot. These three methods hold the lock field while
 * touching the lists, and other code reading the lists directly is covered only if it takes the
 * same lock.
 */
package com.melnebex.drivekit.tripanalysis.service.recorder;

import android.location.Location;

import com.melnebex.drivekit.core.extension.DoubleExtensionKt;
import com.melnebex.drivekit.tripanalysis.entity.Beacon;
import com.melnebex.drivekit.tripanalysis.entity.Route;
import com.melnebex.drivekit.tripanalysis.entity.TripPoint;
import com.melnebex.drivekit.tripanalysis.service.phonecall.PhoneCall;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TripData {
    public Beacon beacon;
    public List<Double> accuracies;
    public List<Double> activityValues;
    public List<Double> altitudes;
    /**
     * Stays null unless set from outside this class; copy keeps a null as null.
     */
    public List<PhoneCall> auxiliaryValues;
    public List<Double> bearings;
    /**
     * Monitor held by toRoute, addLocation and copy for every list access.
     */
    public final Object lock = new Object();
    public List<Double> latitudes;
    /**
     * Time of the latest fix, built from Location.getTime in addLocation.
     */
    public Date lastDate;
    public List<Double> longitudes;
    public List<Double> screenLocked;
    public List<Short> rolls;
    public List<Short> pitches;
    public List<Short> yaws;
    public List<Short> gyroscopeNormVars;
    /**
     * Speeds in km/h, one per fix.
     */
    public List<Double> speeds;
    /**
     * Seconds since startTime, one per fix; the fix that sets startTime stores 0.
     */
    public List<Double> timestamps;

    /**
     * Epoch seconds of the first fix.
     */
    public double startTime;
    /**
     * Metres summed by updateDistance.
     */
    public double distance;
    /**
     * Seconds between the first and last stored timestamps.
     */
    public double duration;

    public TripData() {
        this.timestamps = new ArrayList<Double>();
        this.speeds = new ArrayList<Double>();
        this.longitudes = new ArrayList<Double>();
        this.latitudes = new ArrayList<Double>();
        this.altitudes = new ArrayList<Double>();
        this.accuracies = new ArrayList<Double>();
        this.bearings = new ArrayList<Double>();
        this.screenLocked = new ArrayList<Double>();
        this.activityValues = new ArrayList<Double>();
        this.rolls = new ArrayList<Short>();
        this.pitches = new ArrayList<Short>();
        this.yaws = new ArrayList<Short>();
        this.gyroscopeNormVars = new ArrayList<Short>();
        // A negative start time tells addLocation that no fix has been stored yet.
        this.startTime = -1.0;

    }

    /**
     * Timestamps, speeds and accuracies go through reduceAccuracy with 2, coordinates with 6,
     * altitude and screen values with 1, bearing with 3; activity values and the four short lists
     * are passed without it. The lock keeps the lists from changing while the Route is built.
     */
    public final Route toRoute(Route route) {
        synchronized (this.lock) {
            return new Route(
                    DoubleExtensionKt.reduceAccuracy(this.timestamps, 2),
                    DoubleExtensionKt.reduceAccuracy(this.speeds, 2),
                    DoubleExtensionKt.reduceAccuracy(this.longitudes, 6),
                    DoubleExtensionKt.reduceAccuracy(this.latitudes, 6),
                    DoubleExtensionKt.reduceAccuracy(this.altitudes, 1),
                    DoubleExtensionKt.reduceAccuracy(this.accuracies, 2),
                    DoubleExtensionKt.reduceAccuracy(this.bearings, 3),
                    DoubleExtensionKt.reduceAccuracy(this.screenLocked, 1),
                    this.activityValues,
                    this.rolls,
                    this.pitches,
                    this.yaws,
                    this.gyroscopeNormVars,
                    route
            );
        }
    }

    public TripData(
            List<Double> dateList,
            List<Double> speedList,
            List<Double> longitudeList,
            List<Double> latitudeList,
            List<Double> altitudeList,
            List<Double> accuracyList,
            List<Double> bearingList,
            List<Double> screenLockedList,
            List<Double> activityValueList,
            List<Short> rollList,
            List<Short> pitchList,
            List<Short> yawList,
            List<Short> gyroscopeNormVarList,
            double timeStart,
            double distanceValue,
            double durationValue
    ) {
        // this() first allocates empty lists and sets startTime to -1; each list and number is
        // then replaced by the arguments, which are stored by reference, not copied. beacon,
        // lastDate and auxiliaryValues stay null.
        this();
        Intrinsics.checkNotNullParameter(dateList, "date");
        Intrinsics.checkNotNullParameter(speedList, "speed");
        Intrinsics.checkNotNullParameter(longitudeList, "longitude");
        Intrinsics.checkNotNullParameter(latitudeList, "latitude");
        Intrinsics.checkNotNullParameter(altitudeList, "altitude");
        Intrinsics.checkNotNullParameter(accuracyList, "accuracy");
        Intrinsics.checkNotNullParameter(bearingList, "bearing");
        Intrinsics.checkNotNullParameter(screenLockedList, "screenLocked");
        Intrinsics.checkNotNullParameter(activityValueList, "activityValue");
        Intrinsics.checkNotNullParameter(rollList, "roll");
        Intrinsics.checkNotNullParameter(pitchList, "pitch");
        Intrinsics.checkNotNullParameter(yawList, "yaw");
        Intrinsics.checkNotNullParameter(gyroscopeNormVarList, "gyroscopeNormVar");
        this.timestamps = dateList;
        this.speeds = speedList;
        this.longitudes = longitudeList;
        this.latitudes = latitudeList;
        this.altitudes = altitudeList;
        this.accuracies = accuracyList;
        this.bearings = bearingList;
        this.screenLocked = screenLockedList;
        this.activityValues = activityValueList;
        this.rolls = rollList;
        this.pitches = pitchList;
        this.yaws = yawList;
        this.gyroscopeNormVars = gyroscopeNormVarList;
        this.startTime = timeStart;
        this.distance = distanceValue;
        this.duration = durationValue;
    }

    public final Pair<Double, TripPoint> addLocation(Location loc, double screenState, double activity, short roll, short pitch, short yaw, short gyro) {
        Intrinsics.checkNotNullParameter(loc, "location");
        synchronized (this.lock) {
            this.lastDate = new Date(loc.getTime());
            if (this.startTime < 0.0) {
                this.startTime = loc.getTime() / 1000.0;
            }
            // For example, a first fix at 5,000 ms sets startTime to 5.0 and stores elapsed 0.0; a
            // second fix at 7,000 ms stores elapsed 2.0.
            double elapsedTime = (loc.getTime() / 1000.0) - this.startTime;
            // m/s to km/h: 10 m/s × 3600 / 1000 = 36 km/h.
            double speedKmh = (loc.getSpeed() * 3600.0) / 1000.0;
            double longitude = loc.getLongitude();
            double latitude = loc.getLatitude();
            double altitude = loc.getAltitude();
            double accuracy = loc.getAccuracy();
            double bearing = loc.getBearing();

            // Each of the thirteen sample lists gets one entry, keeping indices aligned across
            // them.
            this.timestamps.add(elapsedTime);
            this.speeds.add(speedKmh);
            this.longitudes.add(longitude);
            this.latitudes.add(latitude);
            this.altitudes.add(altitude);
            this.accuracies.add(accuracy);
            this.bearings.add(bearing);
            this.screenLocked.add(screenState);
            this.activityValues.add(activity);
            this.rolls.add(roll);
            this.pitches.add(pitch);
            this.yaws.add(yaw);
            this.gyroscopeNormVars.add(gyro);

            updateDistance();
            // Last minus first timestamp, so a single fix gives a duration of 0.
            this.duration = this.timestamps.get(this.timestamps.size() - 1) - this.timestamps.get(0);

            // The TripPoint carries the totals just updated for distance and duration, not values
            // for this interval alone.
            return new Pair<>(elapsedTime, new TripPoint(latitude, longitude, speedKmh, accuracy, altitude, this.distance, bearing, this.duration));
        }
    }
    /**
     * Adds the trapezoid distance in metres for the latest interval. It runs once there are
     * two samples or more. For example, speeds of 36 and 54 km/h give a mean of 45 km/h, which
     * is 12.5 m/s; over 2 s that adds 25 m. It must be called after both lists have been appended.
     */
    public final void updateDistance() {
        // No lock is taken here; addLocation calls it while already holding lock.
        int size = this.speeds.size();
        if (size >= 2) {
            double meanSpeedKmh = (this.speeds.get(size - 1) + this.speeds.get(size - 2)) / 2.0;
            int timestampCount = this.timestamps.size();
            double durationSeconds = this.timestamps.get(timestampCount - 1) - this.timestamps.get(timestampCount - 2);
            double distanceDelta = meanSpeedKmh / 3.6 * durationSeconds;
            this.distance += distanceDelta;
        }
    }

    /**
     * Neither setter nor getter takes the lock.
     */
    public final void setBeacon(Beacon beaconValue) {
        this.beacon = beaconValue;
    }

    /**
     * Every list is copied into a new mutable list, so later appends to one object do not change
     * the other; the PhoneCall elements and the lastDate object are shared, and the beacon goes
     * through Beacon.copy.
     */
    public final TripData copy() {
        synchronized (this.lock) {
            TripData copyData = new TripData(
                    CollectionsKt.toMutableList(this.timestamps),
                    CollectionsKt.toMutableList(this.speeds),
                    CollectionsKt.toMutableList(this.longitudes),
                    CollectionsKt.toMutableList(this.latitudes),
                    CollectionsKt.toMutableList(this.altitudes),
                    CollectionsKt.toMutableList(this.accuracies),
                    CollectionsKt.toMutableList(this.bearings),
                    CollectionsKt.toMutableList(this.screenLocked),
                    CollectionsKt.toMutableList(this.activityValues),
                    CollectionsKt.toMutableList(this.rolls),
                    CollectionsKt.toMutableList(this.pitches),
                    CollectionsKt.toMutableList(this.yaws),
                    CollectionsKt.toMutableList(this.gyroscopeNormVars),
                    this.startTime,
                    this.distance,
                    this.duration
            );
            copyData.lastDate = this.lastDate;
            // A null beacon stays null.
            copyData.beacon = this.beacon != null ? this.beacon.copy() : null;
            List<PhoneCall> aux = this.auxiliaryValues;
            // A null auxiliaryValues stays null instead of becoming an empty list.
            copyData.auxiliaryValues = aux != null ? CollectionsKt.toMutableList(aux) : null;
            return copyData;
        }
    }

    public final Beacon getBeacon() {
        return this.beacon;
    }

}
