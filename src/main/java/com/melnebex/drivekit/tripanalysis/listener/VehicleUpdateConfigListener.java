/*
 * Rebuilds the trip-analysis vehicle configuration when stored vehicles change. onVehicleUpdated
 * reads the vehicles once and splits them by detection mode. It always publishes the beacon and
 * Bluetooth lists to DriveKitTripAnalysis. Only when vehicle config takeover is on does it derive
 * the required flags, the GPS vehicle and vehicle autostart from those lists. It ends by
 * activating autostart with values re-read from TripAnalysisConfig, so the lists must be published
 * before they are read back.
 */
package com.melnebex.drivekit.tripanalysis.listener;

import androidx.annotation.Keep;

import com.melnebex.beaconutils.BeaconData;
import com.melnebex.drivekit.databaseutils.entity.Beacon;
import com.melnebex.drivekit.databaseutils.entity.Bluetooth;
import com.melnebex.drivekit.databaseutils.entity.DetectionMode;
import com.melnebex.drivekit.databaseutils.entity.Vehicle;
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess;
import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis;
import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig;
import com.melnebex.drivekit.tripanalysis.bluetooth.BluetoothData;
import com.melnebex.drivekit.tripanalysis.entity.TripVehicle;
import com.melnebex.drivekit.tripanalysis.entity.TripVehicleKt;

import java.util.ArrayList;
import java.util.List;

@Keep
public final class VehicleUpdateConfigListener implements DbVehicleAccess.VehicleUpdateListener {
    @Override
    public void onVehicleUpdated() {
        boolean tripAnalysisAutoConfig = TripAnalysisConfig.INSTANCE.getVehiclesConfigTakeover();
        // The result is iterated three times below, once per detection mode.
        Iterable<Vehicle> allVehicles = DbVehicleAccess.INSTANCE.findVehicles().execute();

        // Only the first vehicle in GPS mode is taken into account
        Vehicle gpsVehicle = null;
        for (Vehicle vehicle : allVehicles) {
            if (vehicle.getDetectionMode() == DetectionMode.GPS) {
                gpsVehicle = vehicle;
                break;
            }
        }

        List<Vehicle> beaconVehicles = new ArrayList<>();
        for (Vehicle vehicle : allVehicles) {
            // Beacon-mode vehicles with no beacon are skipped, so they add nothing to the beacon
            // list.
            if (vehicle.getDetectionMode() == DetectionMode.BEACON &&
                    vehicle.getBeacon() != null) {
                beaconVehicles.add(vehicle);
            }
        }

        List<Vehicle> bluetoothVehicles = new ArrayList<>();
        for (Vehicle vehicle : allVehicles) {
            if (vehicle.getDetectionMode() == DetectionMode.BLUETOOTH &&
                    vehicle.getBluetooth() != null) {
                bluetoothVehicles.add(vehicle);
            }
        }

        configureBeaconsAndBluetooth(beaconVehicles, bluetoothVehicles);

        // Read back after configureBeaconsAndBluetooth, so the decisions below use the config's
        // lists rather than the local vehicle lists.
        final List<BeaconData> allBeacons = TripAnalysisConfig.INSTANCE.getAllBeacons();
        final List<BluetoothData> allBluetoothDevices = TripAnalysisConfig.INSTANCE.getAllBluetoothDevices();

        // With takeover off, the lists are still published, but the required flags, GPS vehicle
        // and vehicle autostart are not touched here.
        if (tripAnalysisAutoConfig) {
            configureBeaconAndBluetoothDeviceRequired(gpsVehicle, allBeacons, allBluetoothDevices);
            configureGPS(gpsVehicle);
            configureAutoStart(gpsVehicle, allBeacons, allBluetoothDevices);
        }

        // Runs in both branches, using whatever autostart values TripAnalysisConfig holds at this
        // point.
        DriveKitTripAnalysis.INSTANCE.activateAutoStart$TripAnalysis_release(
                TripAnalysisConfig.INSTANCE.getAutostart(),
                TripAnalysisConfig.INSTANCE.getVehicleAutoStart(),
                TripAnalysisConfig.INSTANCE.getMonitorPotentialTripStart()
        );
    }

    private void configureAutoStart(Vehicle gpsVehicle, List<BeaconData> allBeacons, List<BluetoothData> bluetoothDevices) {
        // Example: no GPS vehicle, one beacon and no Bluetooth device gives true; all three empty
        // gives false.
        TripAnalysisConfig.INSTANCE.setVehicleAutoStart(gpsVehicle != null || !allBeacons.isEmpty() || !bluetoothDevices.isEmpty());
    }

    private void configureBeaconAndBluetoothDeviceRequired(Vehicle gpsVehicle, List<BeaconData> allBeacons, List<BluetoothData> bluetoothDevices) {
        boolean beaconRequired = false;
        boolean bluetoothDeviceRequired = false;
        // Beacons or Bluetooth are required only when no GPS vehicle exists. For example, a GPS
        // vehicle plus two beacons leaves both flags false, while no GPS vehicle and one Bluetooth
        // device sets only bluetoothDeviceRequired.
        if (gpsVehicle == null) {
            beaconRequired = !allBeacons.isEmpty();
            bluetoothDeviceRequired = !bluetoothDevices.isEmpty();
        }
        DriveKitTripAnalysis.INSTANCE.setBeaconRequired(beaconRequired);
        DriveKitTripAnalysis.INSTANCE.setBluetoothDeviceRequired(bluetoothDeviceRequired);
    }

    private void configureGPS(Vehicle gpsVehicle) {
        if (gpsVehicle != null) {
            DriveKitTripAnalysis.INSTANCE.setVehicle(TripVehicleKt.toTripVehicle(gpsVehicle));
            DriveKitTripAnalysis.INSTANCE.setVehicleId(gpsVehicle.getVehicleId());
        } else {
            // With no GPS vehicle, a default TripVehicle and a null id are set in place of any
            // earlier values.
            DriveKitTripAnalysis.INSTANCE.setVehicle(new TripVehicle());
            DriveKitTripAnalysis.INSTANCE.setVehicleId(null);
        }
    }

    private void configureBeaconsAndBluetooth(List<Vehicle> beaconVehicles, List<Vehicle> bluetoothVehicles) {
        List<BeaconData> allBeacons = new ArrayList<>();

        for (Vehicle vehicle : beaconVehicles) {
            Beacon beacon = vehicle.getBeacon();
            if (beacon != null) {
                // Each beacon becomes a proximity UUID, major and minor; duplicates across
                // vehicles are kept.
                final BeaconData beaconData = new BeaconData(beacon.getProximityUuid(), beacon.getMajor(), beacon.getMinor());
                allBeacons.add(beaconData);
            }
        }

        // Set even when the list is empty.
        DriveKitTripAnalysis.INSTANCE.setBeaconsVehicles$TripAnalysis_release(allBeacons);

        List<BluetoothData> bluetoothDevices = new ArrayList<>();

        for (Vehicle vehicle : bluetoothVehicles) {
            Bluetooth bluetooth = vehicle.getBluetooth();
            if (bluetooth != null) {
                // Each device keeps its MAC address and name; entries are not deduplicated.
                bluetoothDevices.add(new BluetoothData(bluetooth.getMacAddress(), bluetooth.getName()));
            }
        }

        DriveKitTripAnalysis.INSTANCE.setBluetoothDevicesVehicles$TripAnalysis_release(bluetoothDevices);
    }
}
