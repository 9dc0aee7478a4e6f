/*
 * Holds the rotation samples snapshotted after a crash; equality, hash and text all derive from
 * that single list.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Represents a buffer containing rotation data samples captured during a crash detection event.
 */
public final class RotationsBuffer {
    /**
     * Keeps the list passed to the constructor, which the sensor listener builds from the rotation
     * circular buffer's snapshot.
     */
    public final List rotations;

    public RotationsBuffer(ArrayList rotations) {
        this.rotations = rotations;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RotationsBuffer)) {
            return false;
        }
        RotationsBuffer other = (RotationsBuffer) o;
        // Objects.equals makes two null lists equal.
        if (!Objects.equals(rotations, other.rotations)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return rotations.hashCode();
    }

    @Override
    public final String toString() {
        return "RotationsBuffer(rotations=" + rotations + ")";
    }
}
