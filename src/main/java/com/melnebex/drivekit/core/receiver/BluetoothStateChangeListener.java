package com.melnebex.drivekit.core.receiver;

/**
 * BluetoothStateChangeListener to catch events when the Bluetooth sensor is turned on or off.
 */

public interface BluetoothStateChangeListener {

    /**
     * Method called each time the bluetooth adapter is turned on or off
     * @param isEnabled is true if bluetooth is enabled else false
     */
    void onBluetoothStateChange(boolean isEnabled);
}
