package com.melnebex.drivekit.tripanalysis.service.crashdetection;

import com.melnebex.drivekit.tripanalysis.entity.ListHashKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Represents a snapshot of GPS-related data buffers captured during a crash detection event.
 *
 * timestamps: list of GPS timestamps for the crash event.
 * tripPoints: list of points on the trip.
 * screenLocked: list of screen lock events.
 * callStates: list of call state changes.
 * activities: list of activity recognition events.
 */
public final class GpsBuffers {
    public final List timestamps;
    public final List tripPoints;
    public final List screenLocked;
    public final List callStates;
    public final List activities;

    /**
     * The lists are stored as given, without copying, so later changes to them show up here.
     */
    public GpsBuffers(ArrayList timestamps, ArrayList tripPoints, ArrayList screenLocked, ArrayList callStates,
            ArrayList activities) {
        this.timestamps = timestamps;
        this.tripPoints = tripPoints;
        this.screenLocked = screenLocked;
        this.callStates = callStates;
        this.activities = activities;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GpsBuffers)) {
            return false;
        }
        GpsBuffers other = (GpsBuffers) o;
        if (!Objects.equals(timestamps, other.timestamps)) {
            return false;
        }
        if (!Objects.equals(tripPoints, other.tripPoints)) {
            return false;
        }
        if (!Objects.equals(screenLocked, other.screenLocked)) {
            return false;
        }
        if (!Objects.equals(callStates, other.callStates)) {
            return false;
        }
        if (!Objects.equals(activities, other.activities)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = timestamps.hashCode() * 31;
        // Hash of the accumulated list fields, using the usual 31-multiplier pattern; it must stay
        // consistent with equals.
        result = ListHashKt.accumulateHash(tripPoints, result, 31);
        result = ListHashKt.accumulateHash(screenLocked, result, 31);
        result = ListHashKt.accumulateHash(callStates, result, 31);
        return activities.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "GpsBuffers(timestamps=" + timestamps + ", tripPoints=" + tripPoints + ", screenLocked=" + screenLocked
                + ", callStates=" + callStates + ", activities=" + activities + ")";
    }
}
