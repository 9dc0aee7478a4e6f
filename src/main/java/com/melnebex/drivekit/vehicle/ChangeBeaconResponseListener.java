/*
 * Completes a change-beacon request: when a status arrives, onStatus removes the pending
 * networking entry keyed by this beacon and vehicle, then passes the status unchanged to the
 * caller's VehicleChangeBeaconQueryListener.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.databaseutils.entity.Beacon;
import com.melnebex.drivekit.databaseutils.entity.Vehicle;
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleBeaconStatus;
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleChangeBeaconQueryListener;

public final class ChangeBeaconResponseListener{

    public final Beacon beacon;
    public final Vehicle vehicle;
    public final VehicleChangeBeaconQueryListener listener;

    public ChangeBeaconResponseListener(Beacon beacon, Vehicle vehicle, VehicleChangeBeaconQueryListener listener) {
        this.beacon = beacon;
        this.vehicle = vehicle;
        this.listener = listener;
    }

    public final void onStatus(VehicleBeaconStatus status) {
        // The key comes from the same final beacon and vehicle fields, and the entry is removed
        // before the caller's listener is invoked.
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.changeBeaconKey(beacon, vehicle));
        listener.onResponse(status);
    }
}
