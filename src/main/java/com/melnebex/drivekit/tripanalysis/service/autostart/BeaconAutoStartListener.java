/*
 * Reacts to a detected beacon by offering a potential trip start in beacon mode and, when auto
 * start is on, by notifying trip listeners and asking the recorder to start a trip. It also
 * supplies the beacons to scan for from the trip analysis config and requests low-energy scanning.
 */
package com.melnebex.drivekit.tripanalysis.service.autostart;

import com.melnebex.beaconutils.BeaconInfo;
import com.melnebex.beaconutils.BeaconListener;
import com.melnebex.beaconutils.BeaconScannerMode;
import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils;
import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig;
import com.melnebex.drivekit.tripanalysis.service.recorder.StartMode;
import com.melnebex.drivekit.tripanalysis.service.recorder.State;
import com.melnebex.drivekit.tripanalysis.service.recorder.TripRecorder;
import com.melnebex.drivekit.tripanalysis.utils.BatteryOptimization;

import java.util.List;

/**
 * Has no fields of its own, so the one shared INSTANCE can serve every registration.
 */
public final class BeaconAutoStartListener implements BeaconListener {
    public static final BeaconAutoStartListener INSTANCE = new BeaconAutoStartListener();

    @Override
    public final void beaconFound(BeaconInfo beacon) {
        // A true value under this key skips all handling below. The default is false, so an unset
        // key lets detection proceed.
        boolean isManuallyStopped = DriveKitSharedPreferencesUtils.INSTANCE.getBoolean("drivekit-beacon-cancel", false);
        if (!isManuallyStopped) {
            StartMode mode = StartMode.BEACON;
            // This runs even when auto start is off; only the steps inside the check below depend
            // on it.
            TripRecorder.checkPotentialTripStart(mode, true);

            TripAnalysisConfig config = TripAnalysisConfig.INSTANCE;
            if (config.getAutoStartActivate()) {
                // Listeners hear beaconDetected only while the recorder is INACTIVE, so a beacon
                // seen in any other state does not notify them.
                if (TripRecorder.recorderStateManager.getState() == State.INACTIVE) {
                    config.getTripListeners$TripAnalysis_release().beaconDetected();
                }
                // Starting a trip also needs DriveKit configured and battery optimization ignored,
                // which the listener notification above does not need.
                if (DriveKit.INSTANCE.isConfigured() && BatteryOptimization.isBatteryOptimizationIgnored()) {
                    TripRecorder.recorderStateManager.startTrip(mode);
                }
            }
        }
    }

    @Override
    public final List beaconList() {
        return TripAnalysisConfig.INSTANCE.getAllBeacons();
    }

    @Override
    public final BeaconScannerMode scanMode() {
        return BeaconScannerMode.LOW_ENERGY;
    }
}
