/*
 * Stateless event marking a Bluetooth scan start, with one shared INSTANCE created at class load.
 */
package com.melnebex.drivekit.tripanalysis.bluetooth;

public final class BluetoothScanStarted extends BluetoothEvent {
    public static final BluetoothScanStarted INSTANCE;

    static {
        INSTANCE = new BluetoothScanStarted();
    }

    public BluetoothScanStarted() {
        super(0);
    }
}
