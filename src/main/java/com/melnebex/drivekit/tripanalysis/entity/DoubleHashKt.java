/*
 * Hash step: adds i to the double's hash, then multiplies by i2.
 */
package com.melnebex.drivekit.tripanalysis.entity;

public abstract class DoubleHashKt {
    public static final int hash(double d, int i, int i2) {
        return (Double.hashCode(d) + i) * i2;
    }
}
