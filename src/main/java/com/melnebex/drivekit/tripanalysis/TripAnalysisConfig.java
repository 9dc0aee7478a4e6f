/*
 * Process-wide trip analysis settings, held in static fields behind one instance, covering
 * required beacons and Bluetooth devices, vehicle, stop timeout, autostart and crash options.
 * Setters only change memory. cleanConfig restores the field defaults and asks the shared
 * preferences helper to remove a fixed list of keys. Beacons and Bluetooth devices each come in
 * two lists, one set directly and one for vehicles, which the getAll methods merge without
 * duplicates. checkListenerValidity combines the multicast listener registry with an API key flag
 * read from preferences.
 */
package com.melnebex.drivekit.tripanalysis;

import androidx.annotation.Keep;

import com.melnebex.beaconutils.BeaconData;
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils;
import com.melnebex.drivekit.tripanalysis.bluetooth.BluetoothData;
import com.melnebex.drivekit.tripanalysis.entity.TripNotification;
import com.melnebex.drivekit.tripanalysis.entity.TripVehicle;
import com.melnebex.drivekit.tripanalysis.listener.MulticastTripListener;
import com.melnebex.drivekit.tripanalysis.model.crashdetection.DKCrashFeedbackConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

@Keep
public final class TripAnalysisConfig {

    /**
     * This is the sole instance. The constructor is private and every setting is static, so all
     * callers share one state.
     */
    public static final TripAnalysisConfig INSTANCE = new TripAnalysisConfig();

    public final boolean checkListenerValidity() {
        // True only when at least one listener is registered and the stored flag is true. With no
        // listeners, the && short-circuits and preferences are not read.
        return tripListeners.listeners.isNotEmpty() && isApiKeyValid();
    }

    private TripAnalysisConfig() {
    }

    // Resets every setting to its default and removes the persisted values
    public final void cleanConfig() {
        // These values match the field initializers, so a cleaned config equals a fresh one.
        // tripNotification and the registered listeners are not touched here.
        beaconRequired = false;
        bluetoothDeviceRequired = false;
        enableSharePosition = false;
        stopTimeOut = 240;
        vehicleId = null;
        // A new TripVehicle rather than null, so getVehicle still returns an object after a clean.
        vehicle = new TripVehicle();
        beacons = CollectionsKt.emptyList();
        bluetoothDevices = CollectionsKt.emptyList();
        beaconsVehicles = CollectionsKt.emptyList();
        bluetoothDevicesVehicles = CollectionsKt.emptyList();
        autostart = false;
        crashDetection = true;
        vehicleAutoStart = true;
        vehiclesConfigTakeover = false;
        autoCancelTripMaxSpeed = 200.0;
        monitorPotentialTripStart = false;
        crashFeedbackConfig = null;
        allowBeaconTripStart = true;

        // The drivekit-is-valid flag read by isApiKeyValid is not in this list, so it survives a
        // clean.
        DriveKitSharedPreferencesUtils.INSTANCE.remove(CollectionsKt.listOf("drivekit-beacon-required",
                "drivekit-bluetooth-device-required",
                "drivekit-share-position",
                "drivekit-vehicle-id",
                "drivekit-vehicle",
                "drivekit-time-out",
                "drivekit-beacons",
                "drivekit-bluetooth-devices",
                "drivekit-vehicles-beacons",
                "drivekit-vehicles-bluetooth-devices",
                "drivekit-autostart",
                "drivekit-crash-detection",
                "drivekit-vehicles-config-takeover",
                "drivekit-auto-cancel-trip-max-speed",
                "drivekit-monitor-potential-trip-start",
                "drivekit-crash-detection-user-feedback-config",
                "drivekit-allow-beacon-trip-start"));
    }

    private static boolean beaconRequired;
    public final boolean getBeaconRequired() {
        return beaconRequired;
    }

    public final void setBeaconRequired(boolean isBeaconRequired) {
        beaconRequired = isBeaconRequired;
    }

    private static boolean bluetoothDeviceRequired;
    public final boolean getBluetoothDeviceRequired() {
        return bluetoothDeviceRequired;
    }

    public final void setBluetoothDeviceRequired(boolean isBluetoothDeviceRequired) {
        bluetoothDeviceRequired = isBluetoothDeviceRequired;
    }

    private static boolean enableSharePosition;
    public final boolean getEnableSharePosition() {
        return enableSharePosition;
    }

    public final void setEnableSharePosition(boolean enableSharePosition) {
        TripAnalysisConfig.enableSharePosition = enableSharePosition;
    }

    /**
     * Defaults to 240, and cleanConfig resets it to the same value.
     */
    private static int stopTimeOut = 240;
    public final int getStopTimeOut() {
        return stopTimeOut;
    }

    public final void setStopTimeOut(int stopTimeOut) {
        TripAnalysisConfig.stopTimeOut = stopTimeOut;
    }

    private static TripNotification tripNotification;
    public final TripNotification getTripNotification() {
        return tripNotification;
    }

    public final void setTripNotification(TripNotification tripNotification) {
        TripAnalysisConfig.tripNotification = tripNotification;
    }

    /**
     * Null until set, and null again after cleanConfig.
     */
    private static String vehicleId;
    public final String getVehicleId() {
        return vehicleId;
    }

    public final void setVehicleId(String vehicleId) {
        TripAnalysisConfig.vehicleId = vehicleId;
    }

    /**
     * Starts as a new TripVehicle, so getVehicle returns non-null until a caller passes null to
     * the setter.
     */
    private static TripVehicle vehicle = new TripVehicle();
    public final TripVehicle getVehicle() {
        return vehicle;
    }

    public final void setVehicle(TripVehicle vehicle) {
        TripAnalysisConfig.vehicle = vehicle;
    }

    /**
     * Setters store the given list reference as is. The defaults are immutable empty lists, so
     * replace them through the setter instead of mutating them.
     */
    private static List<BeaconData> beacons = CollectionsKt.emptyList();
    public final List<BeaconData> getBeacons() {
        return beacons;
    }

    public final void setBeacons(List<BeaconData> beacons) {
        TripAnalysisConfig.beacons = beacons;
    }

    private static List<BluetoothData> bluetoothDevices = CollectionsKt.emptyList();
    public final List<BluetoothData> getBluetoothDevices() {
        return bluetoothDevices;
    }

    public final void setBluetoothDevices(List<BluetoothData> bluetoothDevices) {
        TripAnalysisConfig.bluetoothDevices = bluetoothDevices;
    }

    private static List<BeaconData> beaconsVehicles = CollectionsKt.emptyList();
    public final List<BeaconData> getBeaconsVehicles() {
        return beaconsVehicles;
    }

    public final void setBeaconsVehicles(List<BeaconData> beaconsVehicles) {
        TripAnalysisConfig.beaconsVehicles = beaconsVehicles;
    }

    private static List<BluetoothData> bluetoothDevicesVehicles = CollectionsKt.emptyList();
    public final List<BluetoothData> getBluetoothDevicesVehicles() {
        return bluetoothDevicesVehicles;
    }

    public final void setBluetoothDevicesVehicles(List<BluetoothData> bluetoothDevicesVehicles) {
        TripAnalysisConfig.bluetoothDevicesVehicles = bluetoothDevicesVehicles;
    }

    private static boolean autostart;
    public final boolean getAutostart() {
        return autostart;
    }

    public final boolean isApiKeyValid() {
        // Passes true as the default, so the key counts as valid unless a stored false says
        // otherwise.
        return DriveKitSharedPreferencesUtils.INSTANCE.getBoolean("drivekit-is-valid", true);
    }

    // Configured beacons followed by the vehicles' beacons, without duplicates
    public final List<BeaconData> getAllBeacons() {
        // Starts from a new list, so neither stored list is modified by the merge.
        List<BeaconData> beaconsList = new ArrayList<>();
        beaconsList.addAll(beacons);
        for (BeaconData beacon: beaconsVehicles) {
            // contains relies on BeaconData.equals. Only vehicle entries are checked, so
            // duplicates already inside beacons are kept. Example: beacons [A, B] plus vehicle
            // beacons [B, C] gives [A, B, C].
            if (!beaconsList.contains(beacon)) {
                beaconsList.add(beacon);
            }
        }
        return beaconsList;
    }

    // Configured devices followed by the vehicles' devices, without duplicates
    public final List<BluetoothData> getAllBluetoothDevices() {
        List<BluetoothData> bluetoothDevicesList = new ArrayList<>();
        bluetoothDevicesList.addAll(bluetoothDevices);
        for (BluetoothData device: bluetoothDevicesVehicles) {
            // Same merge as for beacons, using BluetoothData.equals. Example: devices [X] plus
            // vehicle devices [X, Y] gives [X, Y].
            if (!bluetoothDevicesList.contains(device)) {
                bluetoothDevicesList.add(device);
            }
        }
        return bluetoothDevicesList;
    }

    public final void setAutostart(boolean autostart) {
        TripAnalysisConfig.autostart = autostart;
    }

    /**
     * final, so one registry lives for the whole process; both getters below return this same
     * object.
     */
    private static final MulticastTripListener tripListeners = new MulticastTripListener();
    public final MulticastTripListener getTripListeners$TripAnalysis_release() {
        return tripListeners;
    }

    public final MulticastTripListener getTripListeners() {
        return tripListeners;
    }

    private static boolean crashDetection = true;
    public final boolean getCrashDetection() {
        return crashDetection;
    }

    public final void setCrashDetection(boolean crashDetection) {
        TripAnalysisConfig.crashDetection = crashDetection;
    }

    /**
     * Defaults to true, so autostart alone decides getAutoStartActivate until this is switched
     * off.
     */
    private static boolean vehicleAutoStart = true;
    public final boolean getVehicleAutoStart() {
        return vehicleAutoStart;
    }

    public final boolean getAutoStartActivate() {
        // Example: autostart true with vehicleAutoStart false gives false. After cleanConfig the
        // result is false, because autostart resets to false.
        return autostart && vehicleAutoStart;
    }

    public final void setVehicleAutoStart(boolean vehicleAutoStart) {
        TripAnalysisConfig.vehicleAutoStart = vehicleAutoStart;
    }

    private static boolean vehiclesConfigTakeover;
    public final boolean getVehiclesConfigTakeover() {
        return vehiclesConfigTakeover;
    }

    public final void setVehiclesConfigTakeover(boolean vehiclesConfigTakeover) {
        TripAnalysisConfig.vehiclesConfigTakeover = vehiclesConfigTakeover;
    }

    /**
     * Defaults to 200.0 and is restored to that value by cleanConfig.
     */
    private static double autoCancelTripMaxSpeed = 200.0;
    public final double getAutoCancelTripMaxSpeed() {
        return autoCancelTripMaxSpeed;
    }

    public final void setAutoCancelTripMaxSpeed(double autoCancelTripMaxSpeedKm) {
        TripAnalysisConfig.autoCancelTripMaxSpeed = autoCancelTripMaxSpeedKm;
    }

    private static boolean monitorPotentialTripStart;

    public final boolean getMonitorPotentialTripStart() {
        return monitorPotentialTripStart;
    }

    public final void setMonitorPotentialTripStart(boolean monitorPotentialTripStart) {
        TripAnalysisConfig.monitorPotentialTripStart = monitorPotentialTripStart;
    }

    /**
     * Null until set and null again after cleanConfig, so callers must handle null.
     */
    private static DKCrashFeedbackConfig crashFeedbackConfig;
    public final DKCrashFeedbackConfig getCrashFeedbackConfig() {
        return crashFeedbackConfig;
    }

    public final void setCrashFeedbackConfig(DKCrashFeedbackConfig crashFeedback) {
        TripAnalysisConfig.crashFeedbackConfig = crashFeedback;
    }

    /**
     * Defaults to true, unlike most boolean settings here, and cleanConfig restores true.
     */
    private static boolean allowBeaconTripStart = true;
    public final boolean getAllowBeaconTripStart() {
        return allowBeaconTripStart;
    }

    public final void setAllowBeaconTripStart(boolean allowBeaconTripStart) {
        TripAnalysisConfig.allowBeaconTripStart = allowBeaconTripStart;
    }
}
