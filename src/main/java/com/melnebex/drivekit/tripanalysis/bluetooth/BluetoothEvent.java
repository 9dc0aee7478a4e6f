/*
 * Common base of the Bluetooth events; the int constructor ignores its argument.
 */
package com.melnebex.drivekit.tripanalysis.bluetooth;

public abstract class BluetoothEvent {

    public BluetoothEvent() {}

    public BluetoothEvent(int i) {
        this();
    }

}
