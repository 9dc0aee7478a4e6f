/*
 * Holds two lookup tables, filled once in the static initializer, that turn the ordinal of a State
 * or CancelTrip constant into a small case number for switch statements. State maps STARTING,
 * INACTIVE and RUNNING to 1, 2 and 3; CancelTrip maps its ten listed reasons to 1 through 10.
 */
package com.melnebex.drivekit.tripanalysis.service.recorder;

public abstract class RecorderSwitchMaps {
    public static final int[] $SwitchMap$com$melnebex$drivekit$tripanalysis$service$recorder$State;
    public static final int[] $SwitchMap$com$melnebex$drivekit$tripanalysis$service$recorder$CancelTrip;

    static {
        // Each array is sized by the enum's constant count at run time; a constant not listed
        // below keeps the value 0.
        int[] iArr = new int[State.values().length];
        // A NoSuchFieldError, raised when a listed constant is missing from the loaded enum, is
        // swallowed so that the remaining entries are still filled in.
        try {
            iArr[State.STARTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[State.INACTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[State.RUNNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melnebex$drivekit$tripanalysis$service$recorder$State = iArr;
        // Indexed by ordinal, so for example CancelTrip.USER maps to 3 whatever its position in
        // the enum.
        int[] cancelArr = new int[CancelTrip.values().length];
        try {
            cancelArr[CancelTrip.BEACON_NO_SPEED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cancelArr[CancelTrip.HIGHSPEED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cancelArr[CancelTrip.USER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cancelArr[CancelTrip.NO_BEACON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cancelArr[CancelTrip.NO_BLUETOOTH_DEVICE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cancelArr[CancelTrip.NO_SPEED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cancelArr[CancelTrip.BLUETOOTH_DEVICE_NO_SPEED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            cancelArr[CancelTrip.MISSING_CONFIGURATION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            cancelArr[CancelTrip.NO_GPS_DATA.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            cancelArr[CancelTrip.RESET.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melnebex$drivekit$tripanalysis$service$recorder$CancelTrip = cancelArr;
    }
}
