/*
 * Turns geofence exit events into trip starts with StartMode.GEOZONE. It runs a configuration gate
 * first, then parses the intent into a GeofencingEvent. A null intent, a null event or an error
 * event stops processing, and errors are logged by their status-code name. An exit signals a
 * potential trip start and, if auto start is on, starts a trip; any other transition is logged as
 * invalid.
 */
package com.melnebex.drivekit.tripanalysis.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis;
import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig;
import com.melnebex.drivekit.tripanalysis.service.recorder.StartMode;
import com.melnebex.drivekit.tripanalysis.service.recorder.TripRecorder;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import kotlin.jvm.internal.Intrinsics;

public final class GeofenceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DriveKit.INSTANCE.isConfigured() || !DriveKitTripAnalysis.INSTANCE.isConfigured() ||
                (!TripAnalysisConfig.INSTANCE.getAutoStartActivate() && !TripAnalysisConfig.INSTANCE.getMonitorPotentialTripStart()))
            return;
        if (intent == null)
            return;
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // A null event ends processing quietly, without a log entry.
        if (geofencingEvent == null)
            return;
        if (geofencingEvent.hasError()) {
            String errorMessage = GeofenceStatusCodes.getStatusCodeString(geofencingEvent.getErrorCode());
            Intrinsics.checkNotNullExpressionValue(errorMessage, "getStatusCodeString(geofencingEvent.errorCode)");
            DriveKitLog.INSTANCE.e("DriveKit Trip Analysis", "Geofencing event has error : " + errorMessage);
            return;
        }
        int transitionType = geofencingEvent.getGeofenceTransition();
        // geofence exit transition
        if (transitionType == Geofence.GEOFENCE_TRANSITION_EXIT) {
            DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Geofence transition exit received");
            TripRecorder.triggerPotentialTripStart(StartMode.GEOZONE);
            // Unlike the Bluetooth receiver, this starts the trip without checking battery
            // optimization.
            if (TripAnalysisConfig.INSTANCE.getAutoStartActivate())
                TripRecorder.getRecorderState().startTrip(StartMode.GEOZONE);
        } else {
            DriveKitLog.INSTANCE.e("DriveKit Trip Analysis", "Invalid transition type");
        }
    }
}
