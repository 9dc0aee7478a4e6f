/*
 * Folds a list's hash into an accumulator as (list.hashCode() + i) * i2; a null list throws.
 */
package com.melnebex.drivekit.tripanalysis.entity;

import java.util.List;

public abstract class ListHashKt {
    public static final int accumulateHash(List list, int i, int i2) {
        return (list.hashCode() + i) * i2;
    }
}
