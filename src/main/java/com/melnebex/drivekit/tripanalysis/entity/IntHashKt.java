/*
 * Hash step where Integer.hashCode(i) is i: hash(3, 1, 31) = (3+1)*31 = 124.
 */
package com.melnebex.drivekit.tripanalysis.entity;

public abstract class IntHashKt {
    public static final int hash(int i, int i2, int i3) {
        return (Integer.hashCode(i) + i2) * i3;
    }
}
