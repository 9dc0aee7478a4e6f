/*
 * Turns the server's vehicle list into the local vehicle cache. For each returned vehicle it
 * builds a Vehicle entity and removes any stored copy. It stores the vehicle again, with its
 * odometer and histories, only when its status is ENABLED, so vehicles that are not enabled drop
 * out of the cache. It then records the sync time, refreshes the vehicles configuration and, if a
 * VehicleListSyncCallback is attached, reports success. On an error response nothing is written
 * and the callback gets false.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.networking.RequestListener;
import com.melnebex.drivekit.databaseutils.entity.Beacon;
import com.melnebex.drivekit.databaseutils.entity.Bluetooth;
import com.melnebex.drivekit.databaseutils.entity.DetectionMode;
import com.melnebex.drivekit.databaseutils.entity.Vehicle;
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess;
import com.melnebex.drivekit.vehicle.manager.BeaconIdentifier;
import com.melnebex.drivekit.vehicle.manager.BluetoothDeviceIdentifier;
import com.melnebex.drivekit.vehicle.manager.VehicleOdometerResponse;
import com.melnebex.drivekit.vehicle.manager.VehicleSyncResponse;

import java.util.Date;
import java.util.List;

// RequestListener triggered by the vehicle synchronization requests
public final class VehicleSyncRequestListener extends RequestListener<List<VehicleSyncResponse>> {

    /**
     * Null means no caller is waiting for the outcome, but the cache is still updated.
     * VehicleListSyncCallback sets this back to null when it completes.
     */
    public VehicleListSyncCallback callback = null;

    public VehicleSyncRequestListener() {
        super(new VehicleSyncListTypeToken().getType());
    }

    @Override
    public void onResponse(List<VehicleSyncResponse> vehicles) {
        for (VehicleSyncResponse dto : vehicles) {
            Vehicle entity = new Vehicle();

            entity.setVehicleId(dto.getVehicleId());

            // A missing detection mode defaults to DISABLED, so a vehicle built from the server
            // never carries a null mode.
            DetectionMode dtoDetectionMode = dto.getDetectionMode();
            if (dtoDetectionMode != null) {
                entity.setDetectionMode(dtoDetectionMode);
            } else {
                entity.setDetectionMode(DetectionMode.DISABLED);
            }
            entity.setName(dto.getName());
            entity.setBrand(dto.getBrand());
            entity.setModel(dto.getModel());
            entity.setVersion(dto.getVersion());
            entity.setYear(dto.getYear());
            entity.setDqIndex(dto.getDqIndex());
            entity.setLiteConfig(dto.getDefaultVehicle());
            entity.setTypeIndex(dto.getTypeIndex());
            entity.setEngineIndex(dto.getEngineIndex());
            entity.setPower(dto.getPower());
            entity.setMass(dto.getMass());
            entity.setConsumption(dto.getConsumption());
            entity.setAutoGearboxNumber(dto.getAutoGearboxNumber());
            entity.setEngineDisplacement(dto.getEngineDisplacement());
            entity.setGearboxIndex(dto.getGearboxIndex());
            entity.setFrontTireSize(dto.getFrontTireSize());
            entity.setRearTireSize(dto.getRearTireSize());
            entity.setLength(dto.getLength());
            entity.setWidth(dto.getWidth());
            entity.setHeight(dto.getHeight());
            entity.setEngineCylinderNb(dto.getEngineCylinderNb());
            entity.setDriveWheels(dto.getDriveWheels());
            entity.setPtac(dto.getPtac());
            // Beacon and Bluetooth identifiers are optional; when one is absent, its setter is
            // simply not called on the entity.
            BeaconIdentifier beaconDto = dto.getBeaconIdentifier();
            if (beaconDto != null) {
                entity.setBeacon(
                        new Beacon(beaconDto.getProximityUuid(), beaconDto.getMajor(), beaconDto.getMinor(), beaconDto.getUniqueId())
                );
            }
            BluetoothDeviceIdentifier bluetoothDto = dto.getBluetoothDeviceIdentifier();
            if (bluetoothDto != null) {
                entity.setBluetooth(new Bluetooth(bluetoothDto.getMacAddress(), bluetoothDto.getName()));
            }
            entity.setExtraData(dto.getExtraData());

            // The delete runs before the status check. This way a vehicle whose status is not
            // ENABLED, including a null status, is removed from the cache rather than left behind.
            DbVehicleAccess.INSTANCE.deleteVehicle(entity, false);
            if (!"ENABLED".equals(dto.getStatus()))  {
                continue;
            }
            DbVehicleAccess.INSTANCE.saveVehicle(entity, false);
            // A null odometer still saves a row holding only the vehicle id, because the converter
            // accepts null. Histories, however, are saved only when an odometer exists.
            DbVehicleAccess.INSTANCE.saveOdometer(OdometerConverter.toVehicleOdometer(dto.getOdometer(), entity.getVehicleId()));

            VehicleOdometerResponse odometer = dto.getOdometer();
            if (odometer != null) {
                DbVehicleAccess.INSTANCE.saveOdometerHistories(OdometerConverter.toVehicleOdometerHistories(odometer.getHistories(), entity.getVehicleId()));
            }
        }

        // Stored as epoch milliseconds from the device clock once every vehicle has been
        // processed; an empty list still updates it.
        DriveKitSharedPreferencesUtils.INSTANCE.setLong("drivekit-vehicles-last-update-date", new Date().getTime());
        DbVehicleAccess.INSTANCE.updateVehiclesConfig();

        // The callback runs last, after the cache and configuration are updated, so its query sees
        // the new data.
        if (callback != null) {
            callback.onSyncComplete(true);
        }
    }

    @Override
    public void onErrorResponse(int statusCode, RequestError errorType, String message) {
        DriveKitLog.INSTANCE.e("DriveKit Vehicle", "Failed to retrieve list of vehicles with status code : " + statusCode + ", errorType : " + errorType + " and message : " + message);
        // On failure the cache is left as it was, and the callback reports false, which it turns
        // into FAILED_TO_SYNC_VEHICLES_CACHE_ONLY.
        if (callback != null) {
            callback.onSyncComplete(false);
        }
    }
}
