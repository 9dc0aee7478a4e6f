/*
 * Static facade that registers and unregisters callbacks for boot, shutdown, Bluetooth state and
 * GPS state. Each method forwards straight to add or remove on a static listener collection owned
 * by the matching receiver class, so this class holds no state. Duplicate and removal behavior is
 * whatever that collection's type gives.
 */
package com.melnebex.drivekit.core.utils;

import com.melnebex.drivekit.core.receiver.BluetoothSensorReceiver;
import com.melnebex.drivekit.core.receiver.BluetoothStateChangeListener;
import com.melnebex.drivekit.core.receiver.BootListener;
import com.melnebex.drivekit.core.receiver.BootReceiver;
import com.melnebex.drivekit.core.receiver.GpsSensorReceiver;
import com.melnebex.drivekit.core.receiver.GpsStateChangeListener;
import com.melnebex.drivekit.core.receiver.ShutdownListener;
import com.melnebex.drivekit.core.receiver.ShutdownReceiver;

public final class DriveKitUtils {

    public static final DriveKitUtils INSTANCE = new DriveKitUtils();

    private DriveKitUtils() {
    }

    /**
     * The listener is stored on a static field of BootReceiver, so the registration is not tied to
     * any single receiver instance.
     */
    public static void addBootListener(BootListener listener) {
        BootReceiver.bootListeners.add(listener);
    }

    public static void addShutdownListener(ShutdownListener listener) {
        ShutdownReceiver.shutdownListeners.add(listener);
    }

    public static void addBluetoothStateChangeListener(BluetoothStateChangeListener listener) {
        BluetoothSensorReceiver.bluetoothListeners.add(listener);
    }

    public static void addGpsStateChangeListener(GpsStateChangeListener listener) {
        GpsSensorReceiver.gpsStateListeners.add(listener);
    }

    /**
     * Each remove method targets the same collection as its add counterpart, so a listener must be
     * unregistered through the matching method.
     */
    public static void removeBootListener(BootListener listener) {
        BootReceiver.bootListeners.remove(listener);
    }

    public static void removeShutdownListener(ShutdownListener listener) {
        ShutdownReceiver.shutdownListeners.remove(listener);
    }

    public static void removeBluetoothStateChangeListener(BluetoothStateChangeListener listener) {
        BluetoothSensorReceiver.bluetoothListeners.remove(listener);
    }

    public static void removeGpsStateChangeListener(GpsStateChangeListener listener) {
        GpsSensorReceiver.gpsStateListeners.remove(listener);
    }
}
