/*
 * Beacon listener for a running trip. Its static fields hold the scan flag, the last beacon seen
 * and a shared instance to register with the scanner.
 */
package com.melnebex.drivekit.tripanalysis.service.recorder;

import com.melnebex.beaconutils.BeaconInfo;
import com.melnebex.beaconutils.BeaconInfoReaderScanner;
import com.melnebex.beaconutils.BeaconListener;
import com.melnebex.beaconutils.BeaconScannerMode;
import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig;

import java.util.List;

/**
 * Beacon listener of a running trip; it only records that a configured beacon is in range.
 */
public final class BeaconTripListener implements BeaconListener {
    public static boolean scanning;
    public static BeaconInfo lastSeen;
    public static final BeaconListener instance = new BeaconTripListener();
    public static BeaconInfoReaderScanner readerScanner;

    @Override
    public void beaconFound(BeaconInfo beaconInfo) {
        // Beacons reported while scanning is false are ignored, and lastSeen keeps its older
        // value.
        if (scanning) lastSeen = beaconInfo;
    }

    @Override
    public List beaconList() {
        // The beacons the scanner should look for are the configured ones, read anew on each call.
        return TripAnalysisConfig.INSTANCE.getAllBeacons();
    }

    @Override
    public BeaconScannerMode scanMode() {
        // Low-energy scanning mode.
        return BeaconScannerMode.LOW_ENERGY;
    }
}
