/*
 * Switches activity-recognition auto start on or off through the Play services client, and retries
 * once permission arrives. The static flags samplingEnabled and transitionEnabled, set outside
 * this class, decide in activateAutoStart whether both registrations are removed or both are
 * requested. Without the activity permission, the request is deferred by setting autoStartPending.
 * The instance built in the static initializer listens for device configuration changes and calls
 * activateAutoStart again when a valid activity-permission event arrives while a request is
 * pending.
 */
package com.melnebex.drivekit.tripanalysis.service.autostart;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.deviceconfiguration.DKDeviceConfigurationEvent;
import com.melnebex.drivekit.core.deviceconfiguration.DKDeviceConfigurationListener;
import com.melnebex.drivekit.core.utils.DiagnosisHelper;
import com.melnebex.drivekit.core.utils.PermissionStatus;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

public final class AutoStartManager implements DKDeviceConfigurationListener {
    /**
     * Read by activateAutoStart; if either this or transitionEnabled is true, both sampling and
     * transition updates are requested.
     */
    public static boolean samplingEnabled = false;
    public static boolean transitionEnabled = false;
    /**
     * True only while a request waits for the activity permission, and every branch of
     * activateAutoStart assigns it.
     */
    public static boolean autoStartPending = false;

    static {
        // Runs once, when the class is initialized, so the listener is registered on first use of
        // AutoStartManager rather than per constructed instance. The permission retry in
        // onDeviceConfigurationChanged depends on this registration.
        AutoStartManager manager = new AutoStartManager();
        DriveKit.INSTANCE.addDeviceConfigurationListener(manager);
    }

    /**
     * Both failure callbacks only log, so a failed registration is not retried here.
     */
    public static void onSamplingFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        DriveKitLog.INSTANCE.e("DriveKit Trip Analysis", "Auto start mode sampling FAILURE: " + it);
    }

    public static void onTransitionFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        DriveKitLog.INSTANCE.e("DriveKit Trip Analysis", "Auto start mode transition FAILURE: " + it);
    }

    /**
     * Needs the core application context to be available. Each call rebuilds the pending intents
     * from the same component and request code, so repeated calls, including the retry from
     * onDeviceConfigurationChanged, target the same broadcasts.
     */
    public static void activateAutoStart() {
        DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Auto start mode connected");

        DriveKit driveKit = DriveKit.INSTANCE;
        ActivityRecognitionClient client = ActivityRecognition.getClient(driveKit.getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(client, "getClient(DriveKit.applicationContext)");

        // With both modes off, updates are removed from both receivers and no permission check is
        // made.
        if (!samplingEnabled && !transitionEnabled) {
            autoStartPending = false;

            DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Auto start mode deactivated");

            Intent activityRecognitionSamplingReceiverIntent = new Intent(driveKit.getApplicationContext(), ActivityRecognitionSamplingReceiver.class);

            // Android 12 and later require an explicit mutability flag, and a mutable intent lets
            // the activity-recognition service add its result extras. Component, request code 0
            // and flag match those used when registering, so removal targets the same
            // PendingIntent.
            PendingIntent pendingActivityRecognitionSamplingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                    PendingIntent.getBroadcast(driveKit.getApplicationContext(), 0,
                            activityRecognitionSamplingReceiverIntent, PendingIntent.FLAG_MUTABLE) :
                    PendingIntent.getBroadcast(driveKit.getApplicationContext(), 0,
                            activityRecognitionSamplingReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            client.removeActivityUpdates(pendingActivityRecognitionSamplingIntent);

            Intent activityRecognitionTransitionReceiverIntent = new Intent(driveKit.getApplicationContext(), ActivityRecognitionTransitionReceiver.class);

            PendingIntent pendingActivityRecognitionTransitionIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                    PendingIntent.getBroadcast(driveKit.getApplicationContext(), 0,
                            activityRecognitionTransitionReceiverIntent, PendingIntent.FLAG_MUTABLE) :
                    PendingIntent.getBroadcast(driveKit.getApplicationContext(), 0,
                            activityRecognitionTransitionReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            client.removeActivityTransitionUpdates(pendingActivityRecognitionTransitionIntent);

        } else if (DiagnosisHelper.INSTANCE.getActivityStatus(driveKit.getApplicationContext()) != PermissionStatus.VALID) {
            // Nothing is registered here; the pending flag lets the listener retry once the
            // permission becomes valid.
            autoStartPending = true;

            DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Auto start not requested: ACTIVITY_RECOGNITION permission not granted yet");
        } else {
            // Permission is valid, so both sampling and transition updates are registered,
            // whichever of the two flags is set.
            autoStartPending = false;

            Intent activityRecognitionSamplingReceiverIntent = new Intent(driveKit.getApplicationContext(), ActivityRecognitionSamplingReceiver.class);

            PendingIntent pendingActivityRecognitionSamplingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                    PendingIntent.getBroadcast(driveKit.getApplicationContext(), 0,
                            activityRecognitionSamplingReceiverIntent, PendingIntent.FLAG_MUTABLE) :
                    PendingIntent.getBroadcast(driveKit.getApplicationContext(), 0,
                            activityRecognitionSamplingReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Samples are requested every 10000 ms, that is 10 s, and delivered to
            // ActivityRecognitionSamplingReceiver.
            Task samplingRegistrationTask = client.requestActivityUpdates(10000L, pendingActivityRecognitionSamplingIntent);

            samplingRegistrationTask
                    .addOnSuccessListener(result -> SamplingActivatedCallback.INSTANCE.invoke(result))
                    .addOnFailureListener(AutoStartManager::onSamplingFailure);

            // Only ENTER transitions are requested, for walking, running, cycling and driving. The
            // transition receiver uses walking and running to clear cancel flags, and the other
            // two to start trips.
            List<ActivityTransition> transitions = new ArrayList<>();

            // walking, enter transition
            transitions.add(
                    new ActivityTransition.Builder()
                            .setActivityType(DetectedActivity.WALKING)
                            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                            .build()
            );

            // running, enter transition
            transitions.add(
                    new ActivityTransition.Builder()
                            .setActivityType(DetectedActivity.RUNNING)
                            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                            .build()
            );

            // on bicycle, enter transition
            transitions.add(
                    new ActivityTransition.Builder()
                            .setActivityType(DetectedActivity.ON_BICYCLE)
                            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                            .build()
            );

            // in vehicle, enter transition
            transitions.add(
                    new ActivityTransition.Builder()
                            .setActivityType(DetectedActivity.IN_VEHICLE)
                            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                            .build()
            );

            ActivityTransitionRequest request = new ActivityTransitionRequest(transitions);

            Intent activityRecognitionTransitionReceiverIntent = new Intent(driveKit.getApplicationContext(), ActivityRecognitionTransitionReceiver.class);

            PendingIntent pendingActivityRecognitionTransitionIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                    PendingIntent.getBroadcast(driveKit.getApplicationContext(), 0,
                            activityRecognitionTransitionReceiverIntent, PendingIntent.FLAG_MUTABLE) :
                    PendingIntent.getBroadcast(driveKit.getApplicationContext(), 0,
                            activityRecognitionTransitionReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Transition events go to ActivityRecognitionTransitionReceiver; success and failure
            // of the registration are only logged.
            Task transitionRegistrationResult = client.requestActivityTransitionUpdates(request, pendingActivityRecognitionTransitionIntent);

            transitionRegistrationResult
                    .addOnSuccessListener(result -> TransitionActivatedCallback.INSTANCE.invoke(result))
                    .addOnFailureListener(AutoStartManager::onTransitionFailure);
        }
    }

    public AutoStartManager() {
    }

    @Override
    public void onDeviceConfigurationChanged(DKDeviceConfigurationEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Other event types, and any event arriving while nothing is pending, are ignored. An
        // invalid permission leaves autoStartPending true so a later event can retry.
        if (autoStartPending && event instanceof DKDeviceConfigurationEvent.ActivityPermission) {
            if (((DKDeviceConfigurationEvent.ActivityPermission) event).isValid()) {
                activateAutoStart();
            }
        }
    }
}
