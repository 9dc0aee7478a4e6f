package com.melnebex.drivekit.tripanalysis.service.recorder;

import com.melnebex.drivekit.tripanalysis.bluetooth.BluetoothEvent;

/**
 * Receives the result of a Bluetooth device availability check.
 */
public interface BluetoothConnectionHandler {
    /**
     * BluetoothTripDetector counts each result as one scan.
     */
    void onBluetoothConnectionResult(BluetoothEvent connection);
}
