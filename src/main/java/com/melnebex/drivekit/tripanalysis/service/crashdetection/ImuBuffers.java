package com.melnebex.drivekit.tripanalysis.service.crashdetection;

import com.melnebex.drivekit.tripanalysis.entity.ListHashKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Represents snapshots of IMU (Inertial Measurement Unit) sensor data buffers captured during a crash detection event.
 *
 * timestamps: list of timestamps for the IMU data points.
 * accelerationItems: list of accelerometer sensor event data.
 * quaternionItems: list of quaternion sensor event data representing device orientation.
 * pressureItems: list of pressure sensor values.
 */
public final class ImuBuffers {
    /**
     * Each field is a snapshot of the matching rolling buffer, taken once 10 s have passed after
     * the crash.
     */
    public final List timestamps;
    public final List accelerationItems;
    public final List quaternionItems;
    public final List pressureItems;

    public ImuBuffers(ArrayList timestamps, ArrayList accelerationItems, ArrayList quaternionItems,
            ArrayList pressureItems) {
        this.timestamps = timestamps;
        this.accelerationItems = accelerationItems;
        this.quaternionItems = quaternionItems;
        this.pressureItems = pressureItems;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImuBuffers)) {
            return false;
        }
        ImuBuffers other = (ImuBuffers) o;
        if (!Objects.equals(timestamps, other.timestamps)) {
            return false;
        }
        if (!Objects.equals(accelerationItems, other.accelerationItems)) {
            return false;
        }
        if (!Objects.equals(quaternionItems, other.quaternionItems)) {
            return false;
        }
        if (!Objects.equals(pressureItems, other.pressureItems)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the 31-multiplier pattern so equal snapshots hash alike.
        int result = timestamps.hashCode() * 31;
        result = ListHashKt.accumulateHash(accelerationItems, result, 31);
        result = ListHashKt.accumulateHash(quaternionItems, result, 31);
        return pressureItems.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ImuBuffers(timestamps=" + timestamps + ", accelerationItems=" + accelerationItems
                + ", quaternionItems=" + quaternionItems + ", pressureItems=" + pressureItems + ")";
    }
}
