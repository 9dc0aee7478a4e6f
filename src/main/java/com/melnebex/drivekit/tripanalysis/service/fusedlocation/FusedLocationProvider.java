/*
 * Looks up the device's last known location and always answers through the listener, with null
 * when there is none. With Play services it asks the fused provider and answers asynchronously.
 * Otherwise it reads the platform GPS provider and answers on the calling thread.
 */
package com.melnebex.drivekit.tripanalysis.service.fusedlocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationServices;

/**
 * The last known location: from Play services' fused provider when they are present, else from the
 * platform's GPS provider.
 */
public final class FusedLocationProvider {
    private FusedLocationProvider() {
    }

    public static void getLastKnownLocation(Context context, LastKnownLocationListener listener) {
        try {
            // Any result other than SUCCESS, for example services missing or needing an update,
            // takes the platform path.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                LocationServices.getFusedLocationProviderClient(context).getLastLocation()
                        .addOnCompleteListener(task -> listener.onLastKnownLocationRetrieved(task.isSuccessful() ? task.getResult() : null));
                return;
            }
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // A missing LocationManager also yields null.
            Location location = manager != null ? manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
            listener.onLastKnownLocationRetrieved(location);
        } catch (SecurityException e) {
            listener.onLastKnownLocationRetrieved(null);
        }
    }
}
