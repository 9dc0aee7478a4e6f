/*
 * Stateless event for the absence of a device; the adapter passes INSTANCE from onNoDevice.
 */
package com.melnebex.drivekit.tripanalysis.bluetooth;

public final class BluetoothDisconnected extends BluetoothEvent {
    public static final BluetoothDisconnected INSTANCE;

    static {
        INSTANCE = new BluetoothDisconnected();
    }

    public BluetoothDisconnected() {
        super(0);
    }
}
