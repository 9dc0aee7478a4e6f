/*
 * Handles the server reply to an odometer history update for one vehicle. On success it replaces
 * the vehicle's locally stored odometer and all its histories with the returned ones, then reports
 * SUCCESS. On error it logs and maps the status code to an OdometerUpdateHistoryStatus for the
 * OdometerUpdateHistoryListener; for 422 it reads the error key from the JSON message.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.networking.RequestListener;
import com.melnebex.drivekit.dbvehicleaccess.DbVehicleAccess;
import com.melnebex.drivekit.networking.utils.ErrorResponse;
import com.melnebex.drivekit.vehicle.manager.VehicleOdometerResponse;
import com.melnebex.drivekit.vehicle.odometer.OdometerUpdateHistoryStatus;
import com.google.gson.Gson;

public final class OdometerUpdateListener extends RequestListener {
    public final String vehicleId;
    public final int odometerHistoryId;
    public final OdometerUpdateHistoryListener odometerListener;

    public OdometerUpdateListener(String vehicleId, int odometerHistoryId,
            OdometerUpdateHistoryListener odometerListener) {
        // The type from this token must match VehicleOdometerResponse, the class onResponse casts
        // the reply to.
        super(new OdometerTypeToken().getType());
        this.vehicleId = vehicleId;
        this.odometerHistoryId = odometerHistoryId;
        this.odometerListener = odometerListener;
    }

    @Override
    public final void onErrorResponse(int statusCode, RequestError errorType, String message) {
        DriveKitLog.INSTANCE.e(
            "DriveKit Vehicle",
            "Failed to update vehicle:" + vehicleId + " ,odometer history:" + odometerHistoryId
                    + " with status code : " + statusCode + ", errorType : " + errorType + " and message : " + message
        );
        OdometerUpdateHistoryStatus status;
        // Status 404 gives VEHICLE_NOT_FOUND, and 422 is split by the error key in the message
        // body. Any other code, for example 500, gives FAILED.
        if (statusCode == 404) {
            status = OdometerUpdateHistoryStatus.VEHICLE_NOT_FOUND;
        } else if (statusCode == 422) {
            // The message is parsed as a JSON ErrorResponse. A 422 carrying the key
            // "odometer_history_not_found" gives HISTORY_NOT_FOUND, and any other key gives
            // BAD_DISTANCE.
            ErrorResponse errorResponse = new Gson().fromJson(message, ErrorResponse.class);
            if ("odometer_history_not_found".equals(errorResponse.getErrorKey())) {
                status = OdometerUpdateHistoryStatus.HISTORY_NOT_FOUND;
            } else {
                status = OdometerUpdateHistoryStatus.BAD_DISTANCE;
            }
        } else {
            status = OdometerUpdateHistoryStatus.FAILED;
        }
        odometerListener.onResult(status);
    }

    @Override
    public final void onResponse(Object o) {
        VehicleOdometerResponse response = (VehicleOdometerResponse) o;
        // The old odometer and histories are deleted before the new ones are saved. The stored
        // histories then equal exactly the set in the response, with no older rows merged in.
        // SUCCESS is reported only after both saves.
        DbVehicleAccess access = DbVehicleAccess.INSTANCE;
        // 1- delete stored odometer data
        access.deleteVehicleOdometer(vehicleId);
        access.deleteVehicleOdometerHistories(vehicleId);
        // 2- save data
        access.saveOdometer(OdometerConverter.toVehicleOdometer(response, vehicleId));
        access.saveOdometerHistories(OdometerConverter.toVehicleOdometerHistories(response.getHistories(), vehicleId));
        // 3- sends feedback
        odometerListener.onResult(OdometerUpdateHistoryStatus.SUCCESS);
    }
}
