/*
 * Checks during a trip whether a configured Bluetooth device is connected. scheduleCheck posts a
 * check on the main looper, and the device scanner answers through onBluetoothConnectionResult. A
 * known connected device marks the trip confirmed. Any other answer stops the detector and asks
 * TripRecorder to cancel the unconfirmed trip. resetState returns every field to its first-scan
 * values.
 */
package com.melnebex.drivekit.tripanalysis.service.recorder;

import android.os.Handler;
import android.os.Looper;

import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig;
import com.melnebex.drivekit.tripanalysis.bluetooth.BluetoothDeviceScanner;
import com.melnebex.drivekit.tripanalysis.bluetooth.BluetoothEvent;
import com.melnebex.drivekit.tripanalysis.bluetooth.KnownBluetoothDeviceConnected;
import com.melnebex.drivekit.tripanalysis.entity.BluetoothDeviceData;

/**
 * Checks, while a trip runs, that one of the configured Bluetooth devices is connected.
 */
public final class BluetoothTripDetector implements BluetoothConnectionHandler {
    /**
     * Count of answers received, whatever their result.
     */
    public int scanCount;
    /**
     * Count of answers that named a known device.
     */
    public int deviceCount;
    public BluetoothDeviceData lastDevice;
    public boolean firstScan = true;
    public boolean confirmed;
    public boolean stopped;
    public BluetoothDeviceData connectedDevice;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The runnable is kept in a field so that cancelCheck removes exactly this posted instance.
     */
    private final Runnable check = () -> BluetoothDeviceScanner.INSTANCE.checkDevicesAvailability(new BluetoothConnectionResultAdapter(this));

    /** Runs a device check now when Bluetooth devices are configured. */
    public void scheduleCheck() {
        // With no configured devices no check runs, so neither confirmation nor cancellation
        // happens through this path.
        if (!TripAnalysisConfig.INSTANCE.getAllBluetoothDevices().isEmpty()) handler.post(check);
    }

    public void cancelCheck() {
        handler.removeCallbacks(check);
    }

    /** A configured device connected outside a check (ACL connection). */
    public void setBluetoothDevice(BluetoothDeviceData device) {
        connectedDevice = device;
    }

    public BluetoothDeviceData getBluetoothDeviceData() {
        return connectedDevice;
    }

    /** Whether a configured device was seen during the trip. */
    public boolean isActive() {
        return confirmed;
    }

    @Override
    public void onBluetoothConnectionResult(BluetoothEvent connection) {
        scanCount++;
        firstScan = false;
        // Only this event type carries a device; it may still be an unknown one.
        if (connection instanceof KnownBluetoothDeviceConnected) {
            BluetoothDeviceData device = ((KnownBluetoothDeviceConnected) connection).getDevice();
            lastDevice = device;
            // An unknown device is recorded as lastDevice but does not confirm the trip.
            if (device.getKnown()) {
                deviceCount++;
                confirmed = true;
                connectedDevice = device;
            }
        } else {
            // Any result other than a connected device ends the check and cancels the trip if it
            // is still unconfirmed.
            stopped = true;
            TripRecorder.cancelUnconfirmedTrip();
        }
    }

    /**
     * Besides clearing the fields, a check that is posted but has not yet run is dropped.
     */
    public static void resetState(BluetoothTripDetector detector) {
        detector.scanCount = 0;
        detector.deviceCount = 0;
        detector.lastDevice = null;
        detector.firstScan = true;
        detector.confirmed = false;
        detector.stopped = false;
        detector.connectedDevice = null;
        detector.cancelCheck();
    }
}
