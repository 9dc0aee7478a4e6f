/*
 * Handles periodic activity-recognition samples delivered through the sampling registration in
 * AutoStartManager. It records the sample time, stores a rank of the most confident relevant
 * activity in TripRecorder.referenceValue, and manages the cancel flags kept in shared
 * preferences. It starts trips on strong in-vehicle or cycling evidence. The timestamp and
 * reference value are written before the cancel and configuration checks, so they update even when
 * no trip can start.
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
import com.melnebex.drivekit.tripanalysis.utils.BatteryOptimization;
import com.google.android.gms.location.ActivityRecognitionResult;

import com.google.android.gms.location.DetectedActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityRecognitionSamplingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
        if (result != null) {
            // Written for every extracted result, whatever happens next.
            DriveKitSharedPreferencesUtils.INSTANCE.setLong("drivekit-activityrecognition-sampling-last-update", System.currentTimeMillis());
            // Finds the highest-confidence activity other than UNKNOWN and ON_FOOT and maps it to
            // a rank from 0 to 5; ties keep the earlier activity because the test is strict.
            // Example: IN_VEHICLE 40, ON_FOOT 90, STILL 60. IN_VEHICLE sets rank 5 with max 40,
            // ON_FOOT is skipped, then STILL 60 > 40 gives a final rank of 1.0. If every activity
            // is skipped, the rank stays 0.0.
            int maxConfidence = -1;
            double activityRank = 0.0;
            for (DetectedActivity activity : result.getProbableActivities()) {
                // unknown and on foot activities are ignored
                if (activity.getType() != DetectedActivity.UNKNOWN && activity.getType() != DetectedActivity.ON_FOOT && activity.getConfidence() > maxConfidence) {
                    maxConfidence = activity.getConfidence();
                    switch (activity.getType()) {
                        case DetectedActivity.IN_VEHICLE: // in vehicle
                            activityRank = 5.0;
                            break;
                        case DetectedActivity.ON_BICYCLE: // on bicycle
                            activityRank = 4.0;
                            break;
                        case DetectedActivity.RUNNING: // running
                            activityRank = 3.0;
                            break;
                        case DetectedActivity.WALKING: // walking
                            activityRank = 2.0;
                            break;
                        case DetectedActivity.STILL: // still
                            activityRank = 1.0;
                            break;
                        // Any other activity type that wins resets the rank to 0.0.
                        default:
                            activityRank = 0.0;
                            break;
                    }
                }
            }
            TripRecorder.referenceValue = activityRank;
            boolean cancelWithFinish = DriveKitSharedPreferencesUtils.INSTANCE.getBoolean("drivekit-cancel", false);
            boolean cancelWithBeacon = DriveKitSharedPreferencesUtils.INSTANCE.getBoolean("drivekit-beacon-cancel", false);
            // While a finish or beacon cancel is in effect, ON_FOOT confidence above 50 clears
            // both flags and lets this sample go on toward a trip start. Otherwise a finish cancel
            // stops here, but a beacon-only cancel does not block starting.
            if ((cancelWithFinish || cancelWithBeacon) && result.getActivityConfidence(DetectedActivity.ON_FOOT) > 50) {
                DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Auto start reactivated");
                DriveKitSharedPreferencesUtils.INSTANCE.setBoolean("drivekit-cancel", false);
                DriveKitSharedPreferencesUtils.INSTANCE.setBoolean("drivekit-beacon-cancel", false);
            } else if (cancelWithFinish) {
                return;
            }
            if (!DriveKit.INSTANCE.isConfigured())
                return;

            // in vehicle confidence
            if (result.getActivityConfidence(DetectedActivity.IN_VEHICLE) >= 65) {
                // The IN_VEHICLE and ON_BICYCLE confidences are tested separately from the rank
                // above, each against 65 or more. Each gives its own potential start and, with
                // auto start on and battery optimization ignored, a trip start.
                TripRecorder.checkPotentialTripStart(StartMode.GPS, true);
                if (TripAnalysisConfig.INSTANCE.getAutoStartActivate() && BatteryOptimization.isBatteryOptimizationIgnored())
                    TripRecorder.recorderStateManager.startTrip(StartMode.GPS);
            }

            // on bicycle confidence
            if (result.getActivityConfidence(DetectedActivity.ON_BICYCLE) >= 65) {
                TripRecorder.checkPotentialTripStart(StartMode.BICYCLE_ACTIVITY, true);
                if (TripAnalysisConfig.INSTANCE.getAutoStartActivate() && BatteryOptimization.isBatteryOptimizationIgnored())
                    TripRecorder.recorderStateManager.startTrip(StartMode.BICYCLE_ACTIVITY);
            }
        }
    }
}
