/*
 * Handles the reply to an odometer synchronization for one vehicle. On success the cached odometer
 * and histories are wiped and rebuilt from the response before the result handler gets SUCCESS. On
 * failure the cache is left untouched and the handler gets a failure status. The handler is called
 * only after any database change is finished.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.networking.RequestListener;
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess;
import com.melnebex.drivekit.vehicle.manager.VehicleOdometerResponse;
import com.melnebex.drivekit.vehicle.odometer.OdometerSyncStatus;

public final class OdometerSyncRequestListener extends RequestListener<VehicleOdometerResponse> {

    public final String vehicleId;
    public final OdometerSyncResultHandler listener;

    public OdometerSyncRequestListener(String vehicleId, OdometerSyncResultHandler listener) {
        super(new OdometerSyncTypeToken().getType());
        this.vehicleId = vehicleId;
        this.listener = listener;
    }

    @Override
    public void onResponse(VehicleOdometerResponse response) {
        DbVehicleAccess vehicleAccess = DbVehicleAccess.INSTANCE;

        // Deleting first makes the cache match the server exactly, dropping any history the server
        // no longer returns.
        vehicleAccess.deleteVehicleOdometer(vehicleId);
        vehicleAccess.deleteVehicleOdometerHistories(vehicleId);
        vehicleAccess.saveOdometer(OdometerConverter.toVehicleOdometer(response, vehicleId));
        vehicleAccess.saveOdometerHistories(OdometerConverter.toVehicleOdometerHistories(response.getHistories(), vehicleId));

        listener.complete(OdometerSyncStatus.SUCCESS);
    }

    @Override
    public void onErrorResponse(int statusCode, RequestError errorType, String message) {
        DriveKitLog.INSTANCE.e("DriveKit Vehicle", "Failed to synchronize vehicle " + vehicleId + " odometer data with status code : " + statusCode + ", errorType : " + errorType + " and message : " + message);
        // Only 404 is singled out, as VEHICLE_NOT_FOUND; any other failure reports
        // FAILED_TO_SYNC_CACHE_DATA_ONLY, and the cache stays as it was.
        listener.complete(statusCode == 404 ? OdometerSyncStatus.VEHICLE_NOT_FOUND : OdometerSyncStatus.FAILED_TO_SYNC_CACHE_DATA_ONLY);
    }
}
