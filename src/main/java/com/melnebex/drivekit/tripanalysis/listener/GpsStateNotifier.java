/*
 * Forwards a change of the GPS sensor's on/off state to the trip listeners as a device
 * configuration event.
 */
package com.melnebex.drivekit.tripanalysis.listener;

import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.core.receiver.GpsStateChangeListener;
import com.melnebex.drivekit.tripanalysis.DeviceConfigEvent;
import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig;

/**
 * Reports GPS sensor state changes to the trip listeners.
 */
public final class GpsStateNotifier implements GpsStateChangeListener {
    @Override
    public final void onGpsStateChange(boolean isActivated) {
        // While no user is connected the change is dropped, not queued.
        if (DriveKit.INSTANCE.isUserConnected()) {
            TripAnalysisConfig.INSTANCE.getTripListeners().onDeviceConfigEvent(new DeviceConfigEvent.GpsSensorStateChanged(isActivated));
        }
    }
}
