/*
 * Receives the outcome of fetching a vehicle's beacon. When the fetch succeeded it logs the
 * beacon's major and minor values. It then unregisters the pending request keyed by the vehicle id
 * and forwards the status and beacon, unchanged, to the caller's listener.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.databaseutils.entity.Beacon;
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleBeaconInfoStatus;
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleGetBeaconQueryListener;

public final class VehicleGetBeaconCallback implements VehicleBeaconListener {

    public final String vehicleId;
    public final VehicleGetBeaconQueryListener listener;

    public VehicleGetBeaconCallback(String vehicleId, VehicleGetBeaconQueryListener listener) {
        this.vehicleId = vehicleId;
        this.listener = listener;
    }

    @Override
    public void handleBeaconResponse(VehicleBeaconInfoStatus status, Beacon beacon) {
        if (status == VehicleBeaconInfoStatus.SUCCESS) {
            // The beacon is dereferenced only on SUCCESS; other statuses pass an empty one.
            DriveKitLog.INSTANCE.i("DriveKit Vehicle", "A beacon (major: " + beacon.getMajor() + ", " +"minor: " + beacon.getMinor()+ ") was fetched");
        }
        // Unregistering runs for every status, so a failed fetch is also removed from the pending
        // requests before the caller hears of it.
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.getBeaconKey(vehicleId));
        listener.onResponse(status, beacon);
    }
}
