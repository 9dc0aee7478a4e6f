/*
 * Turns Bluetooth on/off changes into a BluetoothSensorStateChanged device config event and hands
 * it to the trip listeners obtained from TripAnalysisConfig. Nothing is sent while no user is
 * connected.
 */
package com.melnebex.drivekit.tripanalysis.listener;

import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.core.receiver.BluetoothStateChangeListener;
import com.melnebex.drivekit.tripanalysis.DeviceConfigEvent;
import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig;

public final class BluetoothStateNotifier implements BluetoothStateChangeListener {
    @Override
    public final void onBluetoothStateChange(boolean isEnable) {
        if (DriveKit.INSTANCE.isUserConnected()) {
            // A sensor counts as configured if either requirement flag is set or at least one
            // beacon or Bluetooth device is registered; for example, no flags and one beacon gives
            // true.
            final boolean isSensorConfigured = TripAnalysisConfig.INSTANCE.getBeaconRequired() ||
                    TripAnalysisConfig.INSTANCE.getBluetoothDeviceRequired() ||
                    !TripAnalysisConfig.INSTANCE.getAllBeacons().isEmpty() ||
                    !TripAnalysisConfig.INSTANCE.getAllBluetoothDevices().isEmpty();

            final DeviceConfigEvent.BluetoothSensorStateChanged event = new DeviceConfigEvent.BluetoothSensorStateChanged(isEnable, isSensorConfigured);
            TripAnalysisConfig.INSTANCE.getTripListeners$TripAnalysis_release().onDeviceConfigEvent(event);
        }
    }
}
