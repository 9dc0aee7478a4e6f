/*
 * Collects diagnosis events about the SDK's surroundings into one shared in-memory list, mirrors
 * that list to encrypted preferences and uploads it. The events cover install and uninstall dates,
 * permission and battery-optimisation states, GPS and Bluetooth toggles, boot and shutdown, and
 * login state. The single instance registers itself as a listener in start(). start() restores
 * persisted events, launches initialisation on the IO dispatcher and, for a connected user,
 * records login and device states and schedules a 30-minute periodic worker. The static events
 * list is guarded by eventsLock, and the sending flag blocks overlapping uploads until
 * resetSending clears it.
 */
package com.melnebex.drivekit.core.diagnosis;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.core.DriveKitListenerManager;
import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils;
import com.melnebex.drivekit.core.deviceconfiguration.DKDeviceConfigurationEvent;
import com.melnebex.drivekit.core.deviceconfiguration.DeviceConfigurationDispatcher;
import com.melnebex.drivekit.core.driver.UpdateUserIdStatus;
import com.melnebex.drivekit.core.driver.deletion.DeleteAccountStatus;
import com.melnebex.drivekit.core.networking.DriveKitListener;
import com.melnebex.drivekit.core.networking.RequestError;
import com.melnebex.drivekit.core.receiver.BluetoothStateChangeListener;
import com.melnebex.drivekit.core.receiver.BootListener;
import com.melnebex.drivekit.core.receiver.GpsStateChangeListener;
import com.melnebex.drivekit.core.receiver.ShutdownListener;
import com.melnebex.drivekit.core.utils.ConnectivityType;
import com.melnebex.drivekit.core.utils.DiagnosisHelper;
import com.melnebex.drivekit.core.utils.DriveKitUtils;
import com.melnebex.drivekit.core.utils.PermissionStatus;
import com.melnebex.drivekit.core.utils.PermissionType;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SdkDiagnosis implements DriveKitListener, GpsStateChangeListener, BluetoothStateChangeListener, BootListener, ShutdownListener {

    /**
     * Checked and set under startLock so the body of start() runs once per process; nothing in
     * this class sets it back to false, not even reset().
     */
    public static boolean started;
    /**
     * Read and set under eventsLock in sendEvents; resetSending clears it without taking the lock.
     */
    public static boolean sending;
    public static final SdkDiagnosis instance = new SdkDiagnosis();
    public static final Lazy deferredValue = LazyKt.lazy(RandomIntervalSupplier.INSTANCE);
    public static final Object startLock = new Object();
    public static final Object eventsLock = new Object();
    /**
     * Every change made in this class happens under eventsLock, and storeEvent rewrites the whole
     * list to "sdkDiagDetectedEvents" after each add.
     */
    public static final ArrayList<Event> events = new ArrayList<>();

    /**
     * Uses the package's firstInstallTime as the event date, so the event carries the install
     * moment rather than the moment it is recorded; getPackageInfo can throw
     * NameNotFoundException.
     */
    public static final void recordInstallEvent() throws PackageManager.NameNotFoundException {
        Context applicationContext = DriveKit.INSTANCE.getApplicationContext();
        long firstInstallTime = applicationContext.getPackageManager()
                .getPackageInfo(applicationContext.getPackageName(), 0).firstInstallTime;
        Date date = new Date(firstInstallTime);
        EventType eventType = EventType.APP_STATE_INSTALLED;
        recordEvent(new Event(eventType, date, "APP_STATE", "INSTALLED", eventType.getKey()), true);
    }

    /**
     * Events are kept only for a connected user, except app-state events, which are also accepted
     * before login.
     */
    public static void storeEvent(Event event) {
        if (DriveKit.INSTANCE.isUserConnected() || event.isAppStateEvent()) {
            Event savedEvent = event.getSavedEvent();
            // Only store the event when it differs from the last saved one of its type
            if (savedEvent == null || savedEvent.isDifferentFrom(event)) {
                DriveKitLog.INSTANCE.i("DriveKit Core", event.getDescription());
                DriveKitSharedPreferencesUtils sharedPreferences;
                // The list is encrypted to preferences inside the lock, so the persisted copy has
                // the same contents and order as memory.
                synchronized (eventsLock) {
                    ArrayList<Event> detectedEvents = events;
                    detectedEvents.add(event);
                    sharedPreferences = DriveKitSharedPreferencesUtils.INSTANCE;
                    sharedPreferences.encrypt("sdkDiagDetectedEvents", detectedEvents);
                }
                // Stores this event as the last saved one under its own key; the next
                // getSavedEvent comparison for that type reads it.
                sharedPreferences.encrypt(event.getKey(), event);
                // With no earlier saved event this is the first observation, not a change, so no
                // device-configuration change is dispatched.
                if (savedEvent != null) {
                    DKDeviceConfigurationEvent configurationEvent = event.toDeviceConfigurationEvent();
                    if (configurationEvent != null) {
                        DeviceConfigurationDispatcher.INSTANCE.onDeviceConfigurationChanged(configurationEvent);
                    }
                }
            }
        }
    }

    /**
     * With force false the event is stored synchronously on the caller's thread before the job is
     * launched; with force true that store is skipped here and the event and flag go only to
     * RecordEventJob on the DriveKit coroutine scope.
     */
    public static void recordEvent(Event event, boolean force) {
        if (!force) {
            storeEvent(event);
        }
        BuildersKt.launch(DriveKit.INSTANCE.getCoroutineScope$Core_release(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordEventJob(force, event, null));
    }

    /**
     * Returns the live list, not a copy; callers should hold getEventsLock() while reading or
     * changing it.
     */
    public static final ArrayList<Event> getEvents() {
        return events;
    }

    public static final Object getEventsLock() {
        return eventsLock;
    }

    public static final void resetSending() {
        sending = false;
    }

    public static void recordUninstallEvent() {
        DriveKitSharedPreferencesUtils sharedPreferences = DriveKitSharedPreferencesUtils.INSTANCE;
        // The flag is set before the lookup, so the uninstall date is computed at most once, even
        // when none is found or the lookup is interrupted.
        if (!sharedPreferences.getBoolean("sdkDiagLastInstallComputed", false)) {
            sharedPreferences.setBoolean("sdkDiagLastInstallComputed", true);
            Long uninstallTime = null;
            try {
                // runBlocking blocks the calling thread until LastUninstallDateTask finishes.
                uninstallTime = (Long) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LastUninstallDateTask(null));
            } catch (InterruptedException e) {
                // Restores the interrupt flag; uninstallTime stays null, so the "No uninstall
                // event found" branch runs.
                Thread.currentThread().interrupt();
            }
            if (uninstallTime != null) {
                Date date = new Date(uninstallTime.longValue());
                EventType eventType = EventType.APP_STATE_UNINSTALLED;
                recordEvent(new Event(eventType, date, "APP_STATE", "UNINSTALLED", eventType.getKey()), true);
            } else {
                DriveKitLog.INSTANCE.i("DriveKit Core", "No uninstall event found");
            }
        }
    }

    public static void recordDeviceStates() {
        PermissionType[] permissionTypes = PermissionType.values();
        int length = permissionTypes.length;
        for (int i = 0; i < length; i++) {
            // Only the auto-reset case keeps this default; every other case overwrites it with
            // GRANTED or DENIED.
            String state = "ENABLED";
            PermissionType permissionType = permissionTypes[i];
            PermissionStatus permissionStatus = DiagnosisHelper.INSTANCE.getPermissionStatus(DriveKit.INSTANCE.getApplicationContext(),
                    permissionType);
            Date date = new Date();
            PermissionStatus validStatus = PermissionStatus.VALID;
            // The when-mapping turns each enum ordinal into a case from 1 to 5; any other value
            // throws NoWhenBranchMatchedException in all three switches, so a new PermissionType
            // needs a case in each.
            int[] mapping = SdkDiagnosisWhenMappings.$SwitchMap$com$melnebex$drivekit$core$utils$PermissionType;
            int ordinal = permissionType.ordinal();
            EventType eventType;
            // Example: a permission whose ordinal maps to 3 with status VALID gives
            // PERMISSION_LOCATION_GRANTED, category LOCATION_ACCESS and state GRANTED; with any
            // other status it gives PERMISSION_LOCATION_DENIED and DENIED.
            if (permissionStatus == validStatus) {
                switch (mapping[ordinal]) {
                    case 1:
                        eventType = EventType.PERMISSION_ACTIVITY_GRANTED;
                        break;
                    case 2:
                        eventType = EventType.PERMISSION_AUTO_RESET_ENABLED;
                        break;
                    case 3:
                        eventType = EventType.PERMISSION_LOCATION_GRANTED;
                        break;
                    case 4:
                        eventType = EventType.PERMISSION_NEARBY_GRANTED;
                        break;
                    case 5:
                        eventType = EventType.PERMISSION_NOTIFICATION_GRANTED;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                switch (mapping[ordinal]) {
                    case 1:
                        eventType = EventType.PERMISSION_ACTIVITY_DENIED;
                        break;
                    case 2:
                        eventType = EventType.PERMISSION_AUTO_RESET_DISABLED;
                        break;
                    case 3:
                        eventType = EventType.PERMISSION_LOCATION_DENIED;
                        break;
                    case 4:
                        eventType = EventType.PERMISSION_NEARBY_DENIED;
                        break;
                    case 5:
                        eventType = EventType.PERMISSION_NOTIFICATION_DENIED;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            String category;
            switch (mapping[ordinal]) {
                case 1:
                    category = "ACTIVITY_ACCESS";
                    break;
                case 2:
                    category = "PERMISSIONS_AUTO_DELETE";
                    break;
                case 3:
                    category = "LOCATION_ACCESS";
                    break;
                case 4:
                    // The nearby permission is reported under the Bluetooth category.
                    category = "BLUETOOTH_ACCESS";
                    break;
                case 5:
                    category = "NOTIFICATION_ACCESS";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The auto-reset permission is reported as enabled/disabled, the others as granted/denied
            switch (mapping[ordinal]) {
                case 2:
                    // A VALID auto-reset status keeps the default "ENABLED".
                    if (permissionStatus == validStatus) {
                        break;
                    }
                    state = "DISABLED";
                    break;
                default:
                    state = permissionStatus == validStatus ? "GRANTED" : "DENIED";
                    break;
            }
            recordEvent(new Event(eventType, date, category, state, eventType.getKey()), true);
        }
        DiagnosisHelper diagnosisHelper = DiagnosisHelper.INSTANCE;
        DriveKit driveKit = DriveKit.INSTANCE;
        int optimizationsEnabled;
        // A status other than VALID means optimisations are active, so a VALID status records
        // APP_BATTERY_OPTIMIZATIONS_DISABLED with state DISABLED.
        if (diagnosisHelper.getBatteryOptimizationsStatus(driveKit.getApplicationContext()) != PermissionStatus.VALID) {
            optimizationsEnabled = 1;
        } else {
            optimizationsEnabled = 0;
        }
        Date date = new Date();
        EventType eventType = optimizationsEnabled != 0 ? EventType.APP_BATTERY_OPTIMIZATIONS_ENABLED
                : EventType.APP_BATTERY_OPTIMIZATIONS_DISABLED;
        String state = optimizationsEnabled != 0 ? "ENABLED" : "DISABLED";
        recordEvent(new Event(eventType, date, "BATTERY_OPTIMISATION", state, eventType.getKey()), true);
        // The connectivity refresh is launched only after all permission and battery events have
        // been handed to recordEvent.
        BuildersKt.launch(driveKit.getCoroutineScope$Core_release(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectivityRefreshCoroutine(null));
    }

    public static void reset() {
        DriveKit driveKit = DriveKit.INSTANCE;
        if (driveKit.isUserConnected()) {
            // Not forced, so storeEvent adds the logout event to the list synchronously, and the
            // snapshot taken next includes it.
            recordEvent(DiagnosisEventStore.createLoginStateEvent(LoginState.LOGGED_OUT), false);
            List eventsToSend;
            synchronized (eventsLock) {
                // The list is copied under the lock so the upload works on a fixed snapshot while
                // the list is cleared below.
                eventsToSend = CollectionsKt.toList(events);
            }
            DiagnosisEventUploader.INSTANCE.sendEventsOnLogout$Core_release(eventsToSend);
        }
        DriveKitSharedPreferencesUtils.INSTANCE.remove(CollectionsKt.listOf(new String[]{"drivekit-is-install-date-computed",
                "drivekit-diagnosis-last-update"}));
        // Cancels the periodic worker that start() and onConnected schedule under the same unique
        // name.
        WorkManager.getInstance(driveKit.getApplicationContext()).cancelUniqueWork("DKSdkDiagnosis");
        synchronized (eventsLock) {
            // The store is cleaned first, then the in-memory list is rebuilt from what the store
            // still holds, so memory and storage match.
            DiagnosisEventStore.cleanUpDetectedEvents();
            ArrayList<Event> detectedEvents = events;
            detectedEvents.clear();
            detectedEvents.addAll(DiagnosisEventStore.getDetectedEvents());
        }
    }

    public final void start() {
        // The check and the set happen in one synchronized block, so concurrent callers cannot
        // both pass it.
        synchronized (startLock) {
            if (SdkDiagnosis.started) {
                return;
            }
            SdkDiagnosis.started = true;
        }
        // Persisted events are restored before the listeners are registered and any new event is
        // recorded.
        List detectedEvents = DiagnosisEventStore.getDetectedEvents();
        if (!detectedEvents.isEmpty()) {
            synchronized (eventsLock) {
                events.addAll(detectedEvents);
                DriveKitLog.INSTANCE.i("DriveKit Core", "Diagnosis events restored count: " + detectedEvents.size());
            }
        }
        DriveKit driveKit = DriveKit.INSTANCE;
        BuildersKt.launch(driveKit.getCoroutineScope$Core_release(), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InitDiagnosisCoroutine(null));
        DriveKitListenerManager.INSTANCE.addListener(this);
        DriveKitUtils.addGpsStateChangeListener(this);
        DriveKitUtils.addBluetoothStateChangeListener(this);
        DriveKitUtils.addBootListener(this);
        DriveKitUtils.addShutdownListener(this);
        DriveKitLog.INSTANCE.setOnLogFileRequested$Core_release(new LogFileRequestedReference(this));
        if (driveKit.isUserConnected()) {
            // The login event is recorded on start only when none was saved before; onConnected
            // records it unconditionally.
            if (EventType.LOGIN_STATE_LOGGED_IN.getSavedEvent() == null) {
                recordEvent(DiagnosisEventStore.createLoginStateEvent(LoginState.LOGGED_IN), true);
            }
            recordDeviceStates();
            // With KEEP, an existing "DKSdkDiagnosis" schedule is left untouched, so repeated
            // start or onConnected calls do not restart the 30-minute interval.
            PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(SdkDiagnosis$SdkDiagnosisWorker.class, 30L, TimeUnit.MINUTES).build();
            WorkManager.getInstance(driveKit.getApplicationContext()).enqueueUniquePeriodicWork("DKSdkDiagnosis", ExistingPeriodicWorkPolicy.KEEP, workRequest);
        }
    }

    public final void sendEvents() {
        if (DriveKit.INSTANCE.isUserConnected()) {
            // Carries the snapshot to DiagnosisCallback together with this instance.
            Ref.ObjectRef<List> eventsRef = new Ref.ObjectRef<>();
            List eventsToSend;
            synchronized (eventsLock) {
                // Checking and setting sending in the same locked block lets only one upload
                // start; later callers return until resetSending runs.
                if (sending) {
                    return;
                }
                eventsToSend = CollectionsKt.toList(events);
                eventsRef.element = eventsToSend;
                sending = true;
            }
            DriveKitLog.INSTANCE.i("DriveKit Core", "Trying to send " + eventsToSend.size() + " diagnosis events");
            // The request is sent outside the lock, so events can still be recorded while it is in
            // flight.
            DiagnosisRequestSender.sendEvents(eventsRef.element, new DiagnosisCallback(eventsRef, this));
        }
    }

    /**
     * Hook of DriveKitLog.getLogUriFile and of the daily check: sends the pending events.
     */
    public final void onLogFileRequested() {
        sendEvents();
    }

    /**
     * No diagnosis event is recorded for account deletion.
     */
    @Override
    public final void onAccountDeleted(DeleteAccountStatus status) {
    }

    /**
     * Authentication errors are ignored here.
     */
    @Override
    public final void onAuthenticationError(RequestError errorType) {
    }

    @Override
    public final void onBluetoothStateChange(boolean enabled) {
        // Forced like every listener event, so the synchronous store is left to the job.
        recordEvent(DiagnosisEventStore.createConnectivityEvent(ConnectivityType.BLUETOOTH, enabled), true);
    }

    @Override
    public final void onBoot() {
        // Records a TURNED_ON phone state each time the boot listener fires.
        recordEvent(DiagnosisEventStore.createPhoneStateEvent(PhoneState.TURNED_ON), true);
    }

    @Override
    public final void onConnected() {
        // Unlike start(), this always records LOGGED_IN, then device states, then schedules the
        // periodic worker.
        recordEvent(DiagnosisEventStore.createLoginStateEvent(LoginState.LOGGED_IN), true);
        recordDeviceStates();
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(SdkDiagnosis$SdkDiagnosisWorker.class, 30L, TimeUnit.MINUTES).build();
        WorkManager.getInstance(DriveKit.INSTANCE.getApplicationContext()).enqueueUniquePeriodicWork("DKSdkDiagnosis", ExistingPeriodicWorkPolicy.KEEP, workRequest);
    }

    @Override
    public final void onDisconnected() {
        // A logout records LOGGED_OUT, uploads, cancels the worker and trims the list via reset().
        reset();
    }

    @Override
    public final void onGpsStateChange(boolean enabled) {
        recordEvent(DiagnosisEventStore.createConnectivityEvent(ConnectivityType.GPS, enabled), true);
    }

    @Override
    public final void onShutdown() {
        // Records a TURNED_OFF phone state each time the shutdown listener fires.
        recordEvent(DiagnosisEventStore.createPhoneStateEvent(PhoneState.TURNED_OFF), true);
    }

    /**
     * A user id update records no diagnosis event.
     */
    @Override
    public final void userIdUpdateStatus(UpdateUserIdStatus status, String userId) {
    }
}
