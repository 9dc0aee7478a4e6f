/*
 * Finds which of the given Bluetooth devices is connected by opening A2DP and headset profile
 * proxies. Each proxy answers asynchronously. Every answer, or every failed proxy request, counts
 * down a shared counter. After both are counted, onNoDevice runs only if nothing was found. One
 * instance serves one call of connectToDevices.
 */
package com.melnebex.drivekit.tripanalysis.service.phonecall;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.melnebex.drivekit.core.DriveKit;

import java.util.List;

/**
 * Asks the A2DP and headset profiles which of the given devices is connected, and reports the
 * first one found, or no device.
 */
public final class BluetoothProfileConnector {
    private final List<BluetoothDevice> devices;
    private final BluetoothAudioCallback callback;
    /**
     * Profile answers still outstanding, set to 2 before the two proxy requests.
     */
    private int pending;
    /**
     * Set by the first connected match. It blocks further onDeviceFound calls across both profiles
     * and suppresses onNoDevice.
     */
    private boolean found;

    public BluetoothProfileConnector(List<BluetoothDevice> devices, BluetoothAudioCallback callback) {
        this.devices = devices;
        this.callback = callback;
    }

    public void connectToDevices() {
        BluetoothManager manager = (BluetoothManager) DriveKit.INSTANCE.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        // With no adapter or an empty device list the answer is synchronous and no proxy is
        // opened.
        if (adapter == null || devices.isEmpty()) {
            callback.onNoDevice();
            return;
        }
        pending = 2;
        BluetoothProfile.ServiceListener listener = new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                try {
                    for (BluetoothDevice device : devices) {
                        // Only the first connected device is reported. With A2DP and headset both
                        // connected to the same device, onDeviceFound still runs once.
                        if (!found && proxy.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED) {
                            found = true;
                            callback.onDeviceFound(device);
                        }
                    }
                } catch (SecurityException ignored) {
                }
                // The proxy is closed after every answer, also when the state check threw a
                // SecurityException.
                adapter.closeProfileProxy(profile, proxy);
                done();
            }

            @Override
            public void onServiceDisconnected(int profile) {
            }
        };
        // A request that is refused gets no callback, so it is counted as answered here. If both
        // are refused, pending goes 2, 1, 0 and onNoDevice is called synchronously.
        if (!adapter.getProfileProxy(DriveKit.INSTANCE.getApplicationContext(), listener, BluetoothProfile.A2DP)) done();
        if (!adapter.getProfileProxy(DriveKit.INSTANCE.getApplicationContext(), listener, BluetoothProfile.HEADSET)) done();
    }

    private void done() {
        // Example: A2DP finds nothing (pending 2 to 1), then the headset answers with nothing (1
        // to 0), so onNoDevice is called once.
        if (--pending == 0 && !found) callback.onNoDevice();
    }
}
