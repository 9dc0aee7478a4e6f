/*
 * Success callback for GeofenceManager.removeAllGeofences. It only logs, and unlike the removal
 * callback it adds no new geofence.
 */
package com.melnebex.drivekit.tripanalysis.service.autostart;

import com.melnebex.drivekit.core.DriveKitLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GeofenceResetCallback extends Lambda implements Function1 {
    /**
     * Has no fields, so one shared INSTANCE is reused for every reset.
     */
    public static final GeofenceResetCallback INSTANCE = new GeofenceResetCallback();

    public GeofenceResetCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Geofence successfully reset");
        return Unit.INSTANCE;
    }
}
