/*
 * Builds, once at class load, a table sized to the SynchronizationType constants present at run
 * time.
 */
package com.melnebex.drivekit.tripanalysis;

import com.melnebex.drivekit.core.SynchronizationType;

// Maps SynchronizationType ordinals to switch case indexes
public abstract class SynchronizationTypeSwitchMap {
    public static final int[] $SwitchMap$com$melnebex$drivekit$core$SynchronizationType;

    static {
        // Slots with no case stay 0. If a listed constant is missing at run time, its
        // NoSuchFieldError is swallowed so the other entries still fill. Example: DEFAULT's
        // ordinal maps to 1.
        int[] indexes = new int[SynchronizationType.values().length];
        try {
            indexes[SynchronizationType.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[SynchronizationType.CACHE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melnebex$drivekit$core$SynchronizationType = indexes;
    }
}
