/*
 * Contract for receiving each device configuration change event.
 */
package com.melnebex.drivekit.core.deviceconfiguration;

public interface DKDeviceConfigurationListener {
    void onDeviceConfigurationChanged(DKDeviceConfigurationEvent event);
}
