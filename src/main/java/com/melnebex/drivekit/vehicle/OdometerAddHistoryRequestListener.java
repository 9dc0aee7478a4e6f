/*
 * Handles the server's reply to adding an odometer history entry for one vehicle. On success it
 * stores the returned odometer and its histories in the local vehicle database, then reports
 * SUCCESS to the caller's listener. On failure it logs the error and maps the HTTP status to an
 * add-history status. The listener is told only after the database writes, so it can read the new
 * data straight away.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.networking.RequestListener;
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess;
import com.melnebex.drivekit.vehicle.manager.VehicleOdometerResponse;
import com.melnebex.drivekit.vehicle.odometer.OdometerAddHistoryStatus;

public final class OdometerAddHistoryRequestListener extends RequestListener<VehicleOdometerResponse> {
    public final String vehicleId;
    public final OdometerAddHistoryListener listener;

    public OdometerAddHistoryRequestListener(String vehicleId, OdometerAddHistoryListener listener) {
        // The base class gets the response Type from an OdometerResponseTypeToken, so the body is
        // parsed as a VehicleOdometerResponse.
        super(new OdometerResponseTypeToken().getType());
        this.vehicleId = vehicleId;
        this.listener = listener;
    }

    @Override
    public void onResponse(VehicleOdometerResponse response) {
        DbVehicleAccess.INSTANCE.saveOdometer(OdometerConverter.toVehicleOdometer(response, vehicleId));
        DbVehicleAccess.INSTANCE.saveOdometerHistories(OdometerConverter.toVehicleOdometerHistories(response.getHistories(), vehicleId));
        listener.onStatus(OdometerAddHistoryStatus.SUCCESS);
    }

    @Override
    public void onErrorResponse(int statusCode, RequestError errorType, String message) {
        DriveKitLog.INSTANCE.e("DriveKit Vehicle", "Failed to add odometer history to vehicle " + vehicleId + " with status code : " + statusCode + ", errorType : " + errorType + " and message : " + message);
        // 404 maps to VEHICLE_NOT_FOUND and 422 to BAD_DISTANCE; every other code, for example 500
        // or 401, maps to FAILED.
        listener.onStatus(
                statusCode == 404 ? OdometerAddHistoryStatus.VEHICLE_NOT_FOUND:
                        statusCode == 422 ? OdometerAddHistoryStatus.BAD_DISTANCE : OdometerAddHistoryStatus.FAILED
        );
    }
}
