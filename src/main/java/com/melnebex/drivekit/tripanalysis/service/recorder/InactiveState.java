/*
 * Recorder state used when no trip is being recorded. Building it tears down the previous trip: it
 * destroys the current state, puts in fresh trip data and beacon tracking, clears the trip id, car
 * data and monitors, stops scans and unregisters sensor listeners. In this state only startTrip
 * does anything, by handing the request to TripRecorder; the other callbacks are empty.
 */
package com.melnebex.drivekit.tripanalysis.service.recorder;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;

import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig;
import com.melnebex.drivekit.tripanalysis.bluetooth.BluetoothDeviceScanner;
import com.melnebex.drivekit.tripanalysis.service.autostart.CarConnectionObserver;

import kotlin.jvm.internal.Intrinsics;

public final class InactiveState implements RecorderState {
    @Override
    public final void onStop() {
    }

    @Override
    public final State getState() {
        return State.INACTIVE;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onLocationUpdate(double speed, double distance, double duration, double latitude, double longitude) {
    }

    /**
     * No trip is running, so a cancel has nothing to end; only a null reason is rejected.
     */
    @Override
    public final void cancelTrip(CancelTrip reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
    }

    @Override
    public final void startTrip(StartMode startMode) {
        Intrinsics.checkNotNullParameter(startMode, "startMode");
        TripRecorder.requestTripStart(startMode);
    }

    public InactiveState() {
        DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Switching to inactive state");
        TripRecorder tripRecorder = TripRecorder.instance;
        // When this state is passed to TripRecorder.onRecorderStateChanged, as ServiceStopAction
        // does, the constructor runs before that call, so getRecorderState still returns the
        // outgoing state and its onDestroy runs first.
        TripRecorder.getRecorderState().onDestroy();
        TripRecorder.setCurrentTrip(new TripData());
        TripRecorder.setBeaconState(new BeaconTracker());
        BluetoothTripDetector.resetState(TripRecorder.getGpsState());
        TripRecorder.setConnectedCarData(null);
        TripRecorder.setBufferedTrip(null);
        TripRecorder.clearBeaconConfirmed();
        TripRecorder.setLastTimestamp(0L);
        TripRecorder.setTripId("");
        TripRecorder.setPositionSharer(null);
        tripRecorder.stopBeaconScan();
        // Discovery is cancelled only below Android 13 (API 33), only when trip start is not
        // allowed, and only when at least one beacon or Bluetooth device is configured; a missing
        // BluetoothManager, missing adapter or no scan authorization skips it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !TripRecorder.isTripStartAllowed()) {
            TripAnalysisConfig tripAnalysisConfig = TripAnalysisConfig.INSTANCE;
            if (!tripAnalysisConfig.getAllBeacons().isEmpty() || !tripAnalysisConfig.getAllBluetoothDevices().isEmpty()) {
                BluetoothManager bluetoothManager = (BluetoothManager) DriveKit.INSTANCE.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
                if (bluetoothManager != null && BluetoothDeviceScanner.isScanAuthorized()) {
                    BluetoothAdapter adapter = bluetoothManager.getAdapter();
                    if (adapter != null) {
                        adapter.cancelDiscovery();
                    }
                }
            }
        }
        // The remaining steps run on every Android version.
        TripRecorder.setPhoneCallMonitor(null);
        TripRecorder.unregisterSensorListeners();
        CarConnectionObserver.clearConnectedCarData();
    }
}
