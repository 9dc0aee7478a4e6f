/*
 * Table indexed by DKDay ordinal that gives each day a case number from 1 to 7 in declaration
 * order, where 0 means no entry. It is filled once during class initialization.
 */
package com.melnebex.drivekit.core.common;

/**
 * Maps DKDay ordinals to switch case indices.
 */
public abstract class DKDayOrdinalMap {
    public static final int[] $SwitchMap$com$melnebex$drivekit$core$common$DKDay;

    static {
        // Sized from values() so every current constant has a slot; for example, SUNDAY has
        // ordinal 6 and gets 7.
        int[] mapping = new int[DKDay.values().length];
        try {
            // Each assignment is guarded on its own, so a constant missing at run time leaves its
            // slot at 0 instead of failing class initialization.
            mapping[DKDay.MONDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DKDay.TUESDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DKDay.WEDNESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DKDay.THURSDAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DKDay.FRIDAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DKDay.SATURDAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DKDay.SUNDAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melnebex$drivekit$core$common$DKDay = mapping;
    }
}
