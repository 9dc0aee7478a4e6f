package com.melnebex.drivekit.tripanalysis.service.phonecall;

import android.bluetooth.BluetoothDevice;

/**
 * Result of a Bluetooth audio connection check.
 */
public interface BluetoothAudioCallback {
    /**
     * BluetoothProfileConnector reports one of these per check.
     */
    void onNoDevice();

    void onDeviceFound(BluetoothDevice device);
}
