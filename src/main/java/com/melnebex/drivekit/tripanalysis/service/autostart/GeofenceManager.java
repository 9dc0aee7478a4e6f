/*
 * Manages one exit geofence through the Play services GeofencingClient. initGeofencing must run
 * first, because it creates the client and the broadcast PendingIntent to GeofenceReceiver that
 * the other methods use. addGeofence registers a circle of 120 m radius. removeGeofence removes
 * what is tied to the intent and re-adds a geofence at new coordinates through
 * GeofenceRemovedCallback. removeAllGeofences clears the saved coordinates and removes without
 * re-adding.
 */
package com.melnebex.drivekit.tripanalysis.service.autostart;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils;
import com.melnebex.drivekit.tripanalysis.receiver.GeofenceReceiver;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class GeofenceManager {
    /**
     * Both fields stay null until initGeofencing runs, so it must be called before any other
     * method here.
     */
    public static GeofencingClient geofencingClient;
    public static PendingIntent pendingIntent;

    public static void initGeofencing() {
        DriveKit driveKit = DriveKit.INSTANCE;
        geofencingClient = LocationServices.getGeofencingClient(driveKit.getApplicationContext());
        Intent intent = new Intent(driveKit.getApplicationContext(), GeofenceReceiver.class);

        // From Android 12 (API 31) a PendingIntent must declare its mutability. FLAG_MUTABLE lets
        // the system fill in the geofence event extras. The same request code 0 and intent yield
        // the same PendingIntent on each call, which removeGeofences matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(
                    driveKit.getApplicationContext(), 0, intent,
                    PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(
                    driveKit.getApplicationContext(), 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    public static void removeAllGeofences() {
        // The saved coordinates are dropped at once, before the removal task completes and even if
        // it later fails.
        DriveKitSharedPreferencesUtils.INSTANCE.remove(
                CollectionsKt.listOf(
                        "drivekit-geozone-latitude",
                        "drivekit-geozone-longitude"));
        // Removal targets every geofence registered with this PendingIntent, not a request id.
        Task task = geofencingClient.removeGeofences(pendingIntent);
        Function1 callback = GeofenceResetCallback.INSTANCE;
        task.addOnSuccessListener(result -> callback.invoke(result));
        task.addOnFailureListener(e ->
                DriveKitLog.INSTANCE.e("DriveKit Trip Analysis", "Geofence failed to reset : " + e.getLocalizedMessage()));
    }

    public static void addGeofence(double latitude, double longitude) {
        // Adding a geofence with the same fixed request id replaces an existing one. The region
        // triggers on exit only and never expires.
        Geofence geofence = new Geofence.Builder()
                .setRequestId("drivekit-geofence")
                .setCircularRegion(latitude, longitude, 120.0F)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .build();
        List geofenceList = CollectionsKt.listOf(geofence);
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // Asks for an initial enter trigger if the device is already inside the region when it is
        // added.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(geofenceList);
        GeofencingRequest geofenceRequest = builder.build();

        // Without fine location permission nothing is registered, and the saved coordinates keep
        // their old values.
        if (ContextCompat.checkSelfPermission(
                DriveKit.INSTANCE.getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Task task = geofencingClient.addGeofences(geofenceRequest, pendingIntent);
            Function1 callback = new GeofenceAddedCallback(latitude, longitude);
            // On success GeofenceAddedCallback saves these coordinates. On failure the stack trace
            // is printed, an error is logged, and nothing is saved.
            task.addOnSuccessListener(result -> callback.invoke(result));
            task.addOnFailureListener(e -> {
                e.printStackTrace();
                DriveKitLog.INSTANCE.e("DriveKit Trip Analysis",
                        "Geofence failed to register with coordinates: " + latitude + ", " + longitude);
            });
        } else {
            DriveKitLog.INSTANCE.e("DriveKit Trip Analysis",
                    "Could not add new geofence : ACCESS_FINE_LOCATION permission is not authorized");
        }
    }

    // Removes the current geofence, then registers a new one at the given coordinates.
    public static void removeGeofence(double latitude, double longitude) {
        // Unlike removeAllGeofences, this keeps the saved coordinates, which are overwritten only
        // once the new geofence is added. If removal fails, no new geofence is added.
        Task task = geofencingClient.removeGeofences(pendingIntent);
        Function1 callback = new GeofenceRemovedCallback(latitude, longitude);
        task.addOnSuccessListener(result -> callback.invoke(result));
        task.addOnFailureListener(e ->
                DriveKitLog.INSTANCE.e("DriveKit Trip Analysis", "Geofence failed to removed : " + e.getLocalizedMessage()));
    }
}
