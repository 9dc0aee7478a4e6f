/*
 * Completes an add-beacon request: when a status arrives, onStatus removes the pending networking
 * entry keyed by this beacon and vehicle, then passes the status unchanged to the caller's
 * VehicleAddBeaconQueryListener.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.databaseutils.entity.Beacon;
import com.melnebex.drivekit.databaseutils.entity.Vehicle;
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleAddBeaconQueryListener;
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleBeaconStatus;

public final class AddBeaconResponseListener{

    public final Beacon beacon;
    public final Vehicle vehicle;
    public final VehicleAddBeaconQueryListener listener;

    public AddBeaconResponseListener(Beacon beacon, Vehicle vehicle, VehicleAddBeaconQueryListener listener) {
        this.beacon = beacon;
        this.vehicle = vehicle;
        this.listener = listener;
    }

    public final void onStatus(VehicleBeaconStatus status) {
        // The key is rebuilt from the same final beacon and vehicle fields, and the entry is
        // removed before the caller's listener runs, so it is already gone whatever that listener
        // does.
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.addBeaconKey(beacon, vehicle));
        listener.onResponse(status);
    }
}
