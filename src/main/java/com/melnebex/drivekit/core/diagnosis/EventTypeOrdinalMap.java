/*
 * Builds, once at class initialization, an int array indexed by EventType ordinal. It gives each
 * of the 22 listed constants a case number from 1 to 22, in this order: app state, login state,
 * phone state, then the permission pairs, battery optimization and sensor pairs. Any constant not
 * listed keeps 0, so it matches no numbered case. The array sits in a public static field, so
 * every reader shares this one instance.
 */
package com.melnebex.drivekit.core.diagnosis;

// Ordinal lookup table used by a switch over EventType.
public abstract class EventTypeOrdinalMap {
    public static final int[] $SwitchMap$com$melnebex$drivekit$core$diagnosis$EventType;

    static {
        // The array is sized from values().length, so every ordinal has a slot, including unlisted
        // constants, and indexing can't go out of bounds.
        int[] iArr = new int[EventType.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError for one constant skips only
        // that entry and the rest are still filled.
        try {
            iArr[EventType.APP_STATE_INSTALLED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.APP_STATE_UNINSTALLED.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.LOGIN_STATE_LOGGED_IN.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.LOGIN_STATE_LOGGED_OUT.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        // Numbers follow listing order, so PHONE_STATE_TURNED_ON is 5 here, and a switch that
        // reads this array must use the same numbering.
        try {
            iArr[EventType.PHONE_STATE_TURNED_ON.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.PHONE_STATE_TURNED_OFF.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.PERMISSION_ACTIVITY_GRANTED.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.PERMISSION_ACTIVITY_DENIED.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.PERMISSION_AUTO_RESET_ENABLED.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.PERMISSION_AUTO_RESET_DISABLED.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.PERMISSION_LOCATION_GRANTED.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.PERMISSION_LOCATION_DENIED.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.PERMISSION_NEARBY_GRANTED.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.PERMISSION_NEARBY_DENIED.ordinal()] = 14;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.PERMISSION_NOTIFICATION_GRANTED.ordinal()] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.PERMISSION_NOTIFICATION_DENIED.ordinal()] = 16;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.APP_BATTERY_OPTIMIZATIONS_ENABLED.ordinal()] = 17;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.APP_BATTERY_OPTIMIZATIONS_DISABLED.ordinal()] = 18;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.SENSOR_GPS_ENABLED.ordinal()] = 19;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.SENSOR_GPS_DISABLED.ordinal()] = 20;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.SENSOR_BLUETOOTH_ENABLED.ordinal()] = 21;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.SENSOR_BLUETOOTH_DISABLED.ordinal()] = 22;
        } catch (NoSuchFieldError unused) {
        }
        // The field is assigned only after every entry is written, so readers see the finished
        // table.
        $SwitchMap$com$melnebex$drivekit$core$diagnosis$EventType = iArr;
    }
}
