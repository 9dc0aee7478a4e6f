/*
 * Stateless event for a lost Bluetooth connection, with one shared INSTANCE created at class load.
 */
package com.melnebex.drivekit.tripanalysis.bluetooth;

public final class BluetoothConnectionLost extends BluetoothEvent {

    public static final BluetoothConnectionLost INSTANCE;

    static {
        INSTANCE = new BluetoothConnectionLost();
    }

    public BluetoothConnectionLost() {
        super(0);
    }

}
