/*
 * Handles activity transition events from the transition registration made in AutoStartManager,
 * and records when the last batch arrived. Each ENTER event in the batch is processed in order. A
 * walking or running entry clears the finish and beacon cancel flags, while a finish cancel
 * otherwise skips the event. In-vehicle or on-bicycle entries signal a potential trip start and,
 * with auto start on, start a trip.
 */
package com.melnebex.drivekit.tripanalysis.service.autostart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils;
import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig;
import com.melnebex.drivekit.tripanalysis.service.recorder.StartMode;
import com.melnebex.drivekit.tripanalysis.service.recorder.TripRecorder;

import java.util.List;

import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityRecognitionTransitionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (ActivityTransitionResult.hasResult(intent)) {
            // Stored as soon as a result is present, before it is parsed or any event is examined.
            DriveKitSharedPreferencesUtils.INSTANCE.setLong("drivekit-activityrecognition-transition-last-update", System.currentTimeMillis());
            ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
            if (result == null) return;
            List<ActivityTransitionEvent> events = result.getTransitionEvents();
            if (events == null) return;
            for (ActivityTransitionEvent event : events) {
                // only enter transitions are handled
                if (event.getTransitionType() != ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                    continue;
                // The flags are reread for each event, so a walking entry earlier in the batch
                // that clears them lets a later entry start a trip. Example: with the finish
                // cancel set, [WALKING enter, IN_VEHICLE enter] clears the flag on the first event
                // and starts on the second.
                boolean cancelWithFinish = DriveKitSharedPreferencesUtils.INSTANCE.getBoolean("drivekit-cancel", false);
                boolean cancelWithBeacon = DriveKitSharedPreferencesUtils.INSTANCE.getBoolean("drivekit-beacon-cancel", false);
                // running or walking
                if (((cancelWithFinish || cancelWithBeacon) && (event.getActivityType() == DetectedActivity.RUNNING || event.getActivityType() == DetectedActivity.WALKING))) {
                    DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Auto start transition reactivated");
                    DriveKitSharedPreferencesUtils.INSTANCE.setBoolean("drivekit-cancel", false);
                    DriveKitSharedPreferencesUtils.INSTANCE.setBoolean("drivekit-beacon-cancel", false);
                } else if (cancelWithFinish) {
                    continue;
                }
                // An unconfigured core skips only this event, not the rest of the batch.
                if (!DriveKit.INSTANCE.isConfigured())
                    continue;

                // in vehicle
                if (event.getActivityType() == DetectedActivity.IN_VEHICLE) {
                    // The second argument is false here, while the sampling receiver passes true,
                    // and no battery-optimization check is made before starting.
                    TripRecorder.checkPotentialTripStart(StartMode.GPS, false);
                    if (TripAnalysisConfig.INSTANCE.getAutoStartActivate())
                        TripRecorder.recorderStateManager.startTrip(StartMode.GPS);
                }

                // on bicycle
                if (event.getActivityType() == DetectedActivity.ON_BICYCLE) {
                    TripRecorder.checkPotentialTripStart(StartMode.BICYCLE_ACTIVITY, false);
                    if (TripAnalysisConfig.INSTANCE.getAutoStartActivate())
                        TripRecorder.recorderStateManager.startTrip(StartMode.BICYCLE_ACTIVITY);
                }
            }
        }
    }
}
