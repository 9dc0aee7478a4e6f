/*
 * Fans device configuration events out to one static listener list. Callers register and drop
 * listeners through the static methods. The INSTANCE singleton then forwards each event it
 * receives to every listener, in list order.
 */
package com.melnebex.drivekit.core.deviceconfiguration;

import com.melnebex.drivekit.core.utils.DKListenerList;

public final class DeviceConfigurationDispatcher implements DKDeviceConfigurationListener {

    public static final DeviceConfigurationDispatcher INSTANCE = new DeviceConfigurationDispatcher();

    /**
     * This list is static, so every dispatcher instance forwards to the same shared registry.
     */
    public static final DKListenerList<DKDeviceConfigurationListener> listeners = new DKListenerList<>();

    public static void addListener(DKDeviceConfigurationListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(DKDeviceConfigurationListener listener) {
        listeners.remove(listener);
    }

    /**
     * After clearing, events reach no one until listeners are added again.
     */
    public static void removeAllListener() {
        listeners.clear();
    }

    // Forwards each configuration change to every registered listener.
    @Override
    public final void onDeviceConfigurationChanged(DKDeviceConfigurationEvent event) {
        for (DKDeviceConfigurationListener listener : listeners) {
            listener.onDeviceConfigurationChanged(event);
        }
    }
}
