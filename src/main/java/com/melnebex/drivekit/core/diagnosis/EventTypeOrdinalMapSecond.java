/*
 * Builds, once at class initialization, a second int array indexed by EventType ordinal with its
 * own numbering from 1 to 22. The permission pairs come first (1 to 10), then the sensor pairs (11
 * to 14), app state (15, 16), battery optimizations (17, 18), login state (19, 20) and phone state
 * (21, 22). The same constant gets a different number than in EventTypeOrdinalMap; for example,
 * PERMISSION_ACTIVITY_GRANTED is 1 here and 7 there, so the two arrays can't be swapped. Unlisted
 * constants keep 0.
 */
package com.melnebex.drivekit.core.diagnosis;

// Ordinal lookup table used by a second switch over EventType.
public abstract class EventTypeOrdinalMapSecond {
    public static final int[] $SwitchMap$com$melnebex$drivekit$core$diagnosis$EventType;

    static {
        // Sizing from values().length gives every ordinal a slot, so any EventType can index the
        // array safely.
        int[] iArr = new int[EventType.values().length];
        // Separate try blocks mean a NoSuchFieldError for one constant leaves only its slot at 0
        // while the others are still numbered.
        try {
            iArr[EventType.PERMISSION_ACTIVITY_GRANTED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.PERMISSION_ACTIVITY_DENIED.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.PERMISSION_AUTO_RESET_ENABLED.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.PERMISSION_AUTO_RESET_DISABLED.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.PERMISSION_LOCATION_GRANTED.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.PERMISSION_LOCATION_DENIED.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.PERMISSION_NEARBY_GRANTED.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.PERMISSION_NEARBY_DENIED.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.PERMISSION_NOTIFICATION_GRANTED.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.PERMISSION_NOTIFICATION_DENIED.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.SENSOR_GPS_ENABLED.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.SENSOR_GPS_DISABLED.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.SENSOR_BLUETOOTH_ENABLED.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.SENSOR_BLUETOOTH_DISABLED.ordinal()] = 14;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.APP_STATE_INSTALLED.ordinal()] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.APP_STATE_UNINSTALLED.ordinal()] = 16;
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
            iArr[EventType.LOGIN_STATE_LOGGED_IN.ordinal()] = 19;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.LOGIN_STATE_LOGGED_OUT.ordinal()] = 20;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.PHONE_STATE_TURNED_ON.ordinal()] = 21;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventType.PHONE_STATE_TURNED_OFF.ordinal()] = 22;
        } catch (NoSuchFieldError unused) {
        }
        // The field is published only after all 22 entries are written.
        $SwitchMap$com$melnebex$drivekit$core$diagnosis$EventType = iArr;
    }
}
