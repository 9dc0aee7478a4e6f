/*
 * Turns the reply to a beacon lookup by unique id into a status and a Beacon for a
 * VehicleGetBeaconCallback. The constructor tells RequestListener to decode bodies as
 * VehicleGetBeaconIdResponse. A success copies that reply's fields into a Beacon with status
 * SUCCESS. An error is logged and mapped to a status.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.networking.RequestListener;
import com.melnebex.drivekit.databaseutils.entity.Beacon;
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleBeaconInfoStatus;
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleGetBeaconIdResponse;

public final class BeaconIdRequestListener extends RequestListener {

    /**
     * Declared as VehicleBeaconListener but set only from the VehicleGetBeaconCallback the
     * constructor takes, which is why both handlers cast it back to that type.
     */
    public final VehicleBeaconListener listener;

    public BeaconIdRequestListener(VehicleGetBeaconCallback listener) {
        super(VehicleGetBeaconIdResponse.class);
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(int statusCode, RequestError errorType, String message) {
        DriveKitLog.INSTANCE.e("DriveKit Vehicle", "Failed to get beacon from unique Id with status code : " + statusCode + ", errorType : " + errorType + " and message : " + message);
        VehicleBeaconInfoStatus status;
        // Only a 404 is read as the server not knowing the beacon, giving UNKNOWN_BEACON; any
        // other code, such as 500 or 401, becomes ERROR.
        if(statusCode == 404){
            status = VehicleBeaconInfoStatus.UNKNOWN_BEACON;
        } else {
            status = VehicleBeaconInfoStatus.ERROR;
        }
        // On error the callback still receives a beacon, with empty uuid, zero major and minor and
        // an empty code; the status tells it apart from a real result.
        Beacon beacon = new Beacon("", 0, 0, "");
        ((VehicleGetBeaconCallback) listener).handleBeaconResponse(status, beacon);
    }

    @Override
    public final void onResponse(Object o) {
        VehicleGetBeaconIdResponse response = (VehicleGetBeaconIdResponse) o;
        // Arguments go in the order proximity uuid, major, minor, then unique id, the same order
        // as the placeholder beacon in the error path.
        Beacon beacon = new Beacon(response.getProximityUuid(), response.getMajor(), response.getMinor(),
                response.getUniqueId());
        ((VehicleGetBeaconCallback) listener).handleBeaconResponse(VehicleBeaconInfoStatus.SUCCESS, beacon);
    }
}
