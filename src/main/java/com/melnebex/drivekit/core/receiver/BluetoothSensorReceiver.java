/*
 * Relays Bluetooth adapter on and off broadcasts to the listeners held in the static
 * bluetoothListeners list, but only while a DriveKit user is connected. The system calls
 * onReceive, which reads the adapter state from the intent and calls each listener with true or
 * false.
 */
package com.melnebex.drivekit.core.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.core.utils.DKWeakList;

/**
 *  BluetoothSensorReceiver is an internal register for Bluetooth sensor state changes
 */

public final class BluetoothSensorReceiver extends BroadcastReceiver {

    /**
     * Static, so every receiver instance reads the same listener list.
     */
    public static final DKWeakList<BluetoothStateChangeListener> bluetoothListeners = new DKWeakList<>();

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction()) &&
                DriveKit.INSTANCE.isUserConnected()
        ) {
            int bluetoothState =
                    intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            // Only the two settled states are forwarded; transitional states, and a missing extra
            // that defaults to ERROR, make no call.
            switch (bluetoothState) {
                case BluetoothAdapter.STATE_ON:
                    for (BluetoothStateChangeListener bluetoothStateChangeListener :
                            bluetoothListeners) {
                        bluetoothStateChangeListener.onBluetoothStateChange(true);
                    }
                    break;
                case BluetoothAdapter.STATE_OFF:
                    for (BluetoothStateChangeListener bluetoothStateChangeListener :
                            bluetoothListeners) {
                        bluetoothStateChangeListener.onBluetoothStateChange(false);
                    }
                    break;
            }
        }
    }

}
