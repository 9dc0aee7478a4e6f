/*
 * Logs a successful geofence registration and saves its latitude and longitude as strings in
 * shared preferences. GeofenceManager.addGeofence creates one callback per request.
 */
package com.melnebex.drivekit.tripanalysis.service.autostart;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Success callback for adding a geofence; the coordinates are kept so that a reboot registers it again.
 */
public final class GeofenceAddedCallback extends Lambda implements Function1 {
    /**
     * Captured when the request is made, so the values saved on success are exactly the ones sent
     * to the client.
     */
    public final double latitude;
    public final double longitude;

    public GeofenceAddedCallback(double latitude, double longitude) {
        super(1);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Object invoke(Object o) {
        DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Geofence registered with coordinates: " + latitude + ", " + longitude);
        // The values are stored with String.valueOf, so readers must parse them back. For example,
        // 48.85 is stored as "48.85". removeAllGeofences deletes these same two keys.
        DriveKitSharedPreferencesUtils.INSTANCE.setString("drivekit-geozone-latitude", String.valueOf(latitude));
        DriveKitSharedPreferencesUtils.INSTANCE.setString("drivekit-geozone-longitude", String.valueOf(longitude));
        return Unit.INSTANCE;
    }
}
