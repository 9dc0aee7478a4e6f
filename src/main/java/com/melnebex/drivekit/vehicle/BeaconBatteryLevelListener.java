/*
 * Turns the outcome of a beacon battery level request into a VehicleBeaconBatteryStatus and passes
 * it to the wrapped BeaconBatteryLevelUpdate. Its complete call unregisters the request and
 * notifies the caller. Errors are logged first and then mapped by HTTP status code, while a
 * successful reply is reported without reading its body.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.networking.RequestListener;
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleBeaconBatteryStatus;

public final class BeaconBatteryLevelListener extends RequestListener {
    public final BeaconBatteryLevelUpdate batteryListener;

    public BeaconBatteryLevelListener(BeaconBatteryLevelUpdate batteryListener) {
        // The declared response type is Object because onResponse never reads the body.
        super(Object.class);
        this.batteryListener = batteryListener;
    }

    @Override
    public final void onErrorResponse(int statusCode, RequestError errorType, String message) {
        DriveKitLog.INSTANCE.e(
            "DriveKit Vehicle",
            "Failed to update beacon battery level with status code : " + statusCode + ", errorType : " + errorType
                    + " and message : " + message
        );
        VehicleBeaconBatteryStatus status;
        // Status 403 gives INVALID_BEACON and 404 gives UNKNOWN_BEACON. Any other code, for
        // example 500, falls through to ERROR.
        if (statusCode == 403) {
            status = VehicleBeaconBatteryStatus.INVALID_BEACON;
        } else if (statusCode == 404) {
            status = VehicleBeaconBatteryStatus.UNKNOWN_BEACON;
        } else {
            status = VehicleBeaconBatteryStatus.ERROR;
        }
        batteryListener.complete(status);
    }

    @Override
    public final void onResponse(Object response) {
        batteryListener.complete(VehicleBeaconBatteryStatus.SUCCESS);
    }
}
