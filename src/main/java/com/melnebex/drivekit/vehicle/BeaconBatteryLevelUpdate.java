/*
 * Holds the beacon, the battery level and the caller's listener for one battery level update, so
 * the request can be finished later. complete first removes the registered request listener and
 * then reports the status to the caller.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.databaseutils.entity.Beacon;
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleBeaconBatteryStatus;
import com.melnebex.drivekit.vehicle.manager.beacon.VehicleUpdateBeaconBatteryLevelQueryListener;

public final class BeaconBatteryLevelUpdate {
    public final Beacon beacon;
    public final int batteryLevel;
    public final VehicleUpdateBeaconBatteryLevelQueryListener batteryLevelListener;

    public BeaconBatteryLevelUpdate(Beacon beacon, int batteryLevel,
            VehicleUpdateBeaconBatteryLevelQueryListener batteryLevelListener) {
        this.beacon = beacon;
        this.batteryLevel = batteryLevel;
        this.batteryLevelListener = batteryLevelListener;
    }

    public final void complete(VehicleBeaconBatteryStatus status) {
        // The key is rebuilt from beacon and batteryLevel, so both must equal the values used when
        // the listener was registered. The listener is unregistered before the caller hears the
        // status.
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(ListenerKeys.beaconBatteryLevelKey(beacon, batteryLevel));
        batteryLevelListener.onResponse(status);
    }
}
