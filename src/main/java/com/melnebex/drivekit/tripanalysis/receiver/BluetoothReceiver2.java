/*
 * Reacts to Bluetooth ACL connect and disconnect broadcasts to start trip recording. It first
 * checks that the core and trip-analysis modules are configured, that Bluetooth scanning is
 * authorized, and that auto start or potential-start monitoring is on. It then converts the
 * intent's device to BluetoothData and matches it against the configured device list. A connection
 * from a listed device, or from an unlisted car-audio or hands-free device, signals a potential
 * trip start to TripRecorder and, when allowed, starts a trip; disconnections are only logged.
 */
package com.melnebex.drivekit.tripanalysis.receiver;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.extension.IntentExtensionKt;
import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis;
import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig;
import com.melnebex.drivekit.tripanalysis.bluetooth.BluetoothData;
import com.melnebex.drivekit.tripanalysis.bluetooth.BluetoothDeviceScanner;
import com.melnebex.drivekit.tripanalysis.entity.BluetoothDeviceData;
import com.melnebex.drivekit.tripanalysis.service.recorder.StartMode;
import com.melnebex.drivekit.tripanalysis.service.recorder.TripRecorder;
import com.melnebex.drivekit.tripanalysis.utils.BatteryOptimization;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothReceiver2 extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The device extra may be absent; the gate below still runs, but with a null device
        // nothing further happens.
        BluetoothDevice device = IntentExtensionKt.getParcelableExtraCompat(intent, BluetoothDevice.EXTRA_DEVICE, BluetoothDevice.class);
        String action = intent.getAction();
        // With auto start and potential-start monitoring both off, the receiver has no work, so it
        // returns before looking at the device.
        if (!DriveKit.INSTANCE.isConfigured() ||
                !BluetoothDeviceScanner.isScanAuthorized() ||
                !DriveKitTripAnalysis.INSTANCE.isConfigured() ||
                (!TripAnalysisConfig.INSTANCE.getAutoStartActivate() && !TripAnalysisConfig.INSTANCE.getMonitorPotentialTripStart()))
            return;

        if (device != null) {
            BluetoothData btData = BluetoothDeviceScanner.toBluetoothData(device);
            // Membership is decided by BluetoothData equality against every configured device, and
            // only listed devices take the StartMode.BLUETOOTH path.
            if (DriveKitTripAnalysis.INSTANCE.getConfig().getAllBluetoothDevices().contains(btData)) {
                if (Intrinsics.areEqual(action, BluetoothDevice.ACTION_ACL_CONNECTED)) {
                    DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "BluetoothReceiver: device connected: " + btData.getMacAddress() + " / " + device.getName() + " / " +
                            (device.getBluetoothClass() != null ? device.getBluetoothClass().getDeviceClass() : null));
                    // The potential-start signal goes out on every listed connection, even with
                    // auto start off. An actual trip start also needs auto start on and battery
                    // optimization ignored for the app.
                    TripRecorder.triggerPotentialTripStart(StartMode.BLUETOOTH);
                    if (TripAnalysisConfig.INSTANCE.getAutoStartActivate() && BatteryOptimization.isBatteryOptimizationIgnored())
                        TripRecorder.getRecorderState().startTrip(StartMode.BLUETOOTH);
                } else if (Intrinsics.areEqual(action, BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                    // Disconnecting a listed device does not stop or change any trip here.
                    DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "BluetoothReceiver: device disconnected: " + btData.getMacAddress() + " / " + device.getName());
                }
            } else {
                DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "BluetoothReceiver : Device not registered " +
                        btData.getMacAddress() + " / " + device.getName() + " / " +
                        (device.getBluetoothClass() != null ? device.getBluetoothClass().getDeviceClass() : null));
                // The class is null when the device reports no BluetoothClass, and such a device
                // can never qualify as an unknown car device below.
                Integer deviceClass = device.getBluetoothClass() != null ? device.getBluetoothClass().getDeviceClass() : null;
                // car audio / hands-free device classes
                if (Intrinsics.areEqual(action, BluetoothDevice.ACTION_ACL_CONNECTED)
                        && deviceClass != null
                        && (deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE)) {
                    // An unlisted car-audio or hands-free connection counts as an unknown
                    // Bluetooth start, under the same auto-start conditions as a listed device.
                    // Other unlisted devices are only logged.
                    TripRecorder.triggerPotentialTripStart(StartMode.UNKNOWN_BLUETOOTH);
                    if (TripAnalysisConfig.INSTANCE.getAutoStartActivate() && BatteryOptimization.isBatteryOptimizationIgnored())
                        TripRecorder.getRecorderState().startTrip(StartMode.UNKNOWN_BLUETOOTH);
                    // The unlisted device is attached to the GPS state only when the configuration
                    // does not require a Bluetooth device.
                    if (!TripAnalysisConfig.INSTANCE.getBluetoothDeviceRequired())
                        TripRecorder.getGpsState().setBluetoothDevice(new BluetoothDeviceData(btData.getMacAddress(), btData.getName()));
                }
            }
        }
    }
}
