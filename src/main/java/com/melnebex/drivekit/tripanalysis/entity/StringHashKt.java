/*
 * Hash step (str.hashCode() + i) * i2; a null string throws NullPointerException.
 */
package com.melnebex.drivekit.tripanalysis.entity;

public abstract class StringHashKt {
    public static final int hash(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }
}
