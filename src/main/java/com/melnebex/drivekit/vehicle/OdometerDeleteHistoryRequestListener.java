/*
 * Handles the server's reply to deleting one odometer history entry. On success it replaces the
 * vehicle's cached odometer and all its histories with the server's copy, so the deleted entry
 * disappears locally. On error it logs and maps the HTTP status to a delete status. Both paths end
 * in the callback, which unregisters the request and reports to the caller.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.networking.RequestListener;
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess;
import com.melnebex.drivekit.vehicle.manager.VehicleOdometerResponse;
import com.melnebex.drivekit.vehicle.odometer.OdometerDeleteHistoryStatus;

public final class OdometerDeleteHistoryRequestListener extends RequestListener<VehicleOdometerResponse> {
    public final String vehicleId;
    public final int historyId;
    public final OdometerDeleteHistoryCallback listener;

    public OdometerDeleteHistoryRequestListener(
            String vehicleId,
            int historyId,
            OdometerDeleteHistoryCallback listener
    ) {
        super(new OdometerAddHistoryTypeToken().getType());
        this.vehicleId = vehicleId;
        this.historyId = historyId;
        this.listener = listener;
    }

    @Override
    public void onResponse(VehicleOdometerResponse response) {
        // Old rows are deleted before saving because the response carries the full remaining
        // history list. Saving that list alone would leave the removed entry in the cache.
        DbVehicleAccess.INSTANCE.deleteVehicleOdometer(vehicleId);
        DbVehicleAccess.INSTANCE.deleteVehicleOdometerHistories(vehicleId);
        DbVehicleAccess.INSTANCE.saveOdometer(OdometerConverter.toVehicleOdometer(response, vehicleId));
        DbVehicleAccess.INSTANCE.saveOdometerHistories(OdometerConverter.toVehicleOdometerHistories(response.getHistories(), vehicleId));
        listener.handleStatus(OdometerDeleteHistoryStatus.SUCCESS);
    }

    @Override
    public void onErrorResponse(int statusCode, RequestError error, String message) {
        DriveKitLog.INSTANCE.e("DriveKit Vehicle", "Failed to delete vehicle " + vehicleId + " odometer history:" + historyId + " with status code : " + statusCode + ", errorType : " + error + " and message : " + message);
        OdometerDeleteHistoryStatus status;
        // 403 becomes LAST_ODOMETER_ERROR, 404 becomes VEHICLE_NOT_FOUND and 422 becomes
        // HISTORY_NOT_FOUND; any other code, such as 500, falls through to FAILED.
        switch (statusCode) {
            case 403:
                status = OdometerDeleteHistoryStatus.LAST_ODOMETER_ERROR;
                break;

            case 404:
                status = OdometerDeleteHistoryStatus.VEHICLE_NOT_FOUND;
                break;

            case 422:
                status = OdometerDeleteHistoryStatus.HISTORY_NOT_FOUND;
                break;

            default:
                status = OdometerDeleteHistoryStatus.FAILED;
        }
        listener.handleStatus(status);
    }
}
