/*
 * Success callback for GeofenceManager.removeGeofence. It logs the removal and then registers a
 * new geofence at the coordinates captured when it was created.
 */
package com.melnebex.drivekit.tripanalysis.service.autostart;

import com.melnebex.drivekit.core.DriveKitLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GeofenceRemovedCallback extends Lambda implements Function1 {
    public final double latitude;
    public final double longitude;

    public GeofenceRemovedCallback(double latitude, double longitude) {
        super(1);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Object invoke(Object o) {
        DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Geofence removed");
        // Reached only after removal succeeded, so the old and new geofences are never registered
        // at the same time.
        GeofenceManager.addGeofence(latitude, longitude);
        return Unit.INSTANCE;
    }
}
