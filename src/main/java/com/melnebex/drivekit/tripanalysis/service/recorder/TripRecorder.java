/*
 * Records a driving trip from location fixes and manages how that trip starts, gets confirmed and
 * gets cancelled. Location updates flow through onLocationChanged into the current trip and the
 * recorder state object, which also update phone-call tracking and crash-detection buffers. A
 * beacon validation scan runs in rounds (handleBeaconScan, scheduleBeaconScanRetry,
 * startBeaconValidationScan, onBeaconScanTimeout) until a beacon is confirmed or retries run out;
 * cancelUnconfirmedTrip then applies the beacon and Bluetooth-device requirements. All state is
 * held in static fields shared with the state objects, which hand over control through
 * onRecorderStateChanged.
 */
package com.melnebex.drivekit.tripanalysis.service.recorder;

import android.content.Intent;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.melnebex.beaconutils.BeaconInfo;
import com.melnebex.beaconutils.BeaconInfoReaderScanner;
import com.melnebex.beaconutils.BeaconListener;
import com.melnebex.beaconutils.BeaconScanner;
import com.melnebex.beaconutils.BeaconScannerMode;
import com.melnebex.drivekit.core.DKDeviceIdManager;
import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils;
import com.melnebex.drivekit.core.access.AccessType;
import com.melnebex.drivekit.core.access.DriveKitAccess;
import com.melnebex.drivekit.core.utils.DiagnosisHelper;
import com.melnebex.drivekit.core.utils.LocalBroadcast;
import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis;
import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig;
import com.melnebex.drivekit.tripanalysis.entity.Beacon;
import com.melnebex.drivekit.tripanalysis.entity.ConnectedCarData;
import com.melnebex.drivekit.tripanalysis.entity.CrashDetectionCallState;
import com.melnebex.drivekit.tripanalysis.entity.CrashDetectionData;
import com.melnebex.drivekit.tripanalysis.entity.GyroscopeData;
import com.melnebex.drivekit.tripanalysis.entity.TripPoint;
import com.melnebex.drivekit.tripanalysis.networking.SharePositionSender;
import com.melnebex.drivekit.tripanalysis.networking.cancelTrip.CancelTripSender;
import com.melnebex.drivekit.tripanalysis.service.crashdetection.CrashDetectionBuffers;
import com.melnebex.drivekit.tripanalysis.service.crashdetection.CrashDetectionManager;
import com.melnebex.drivekit.tripanalysis.service.crashdetection.CrashDetectionStates;
import com.melnebex.drivekit.tripanalysis.service.phonecall.CallDirection;
import com.melnebex.drivekit.tripanalysis.service.phonecall.IndexUtil;
import com.melnebex.drivekit.tripanalysis.service.phonecall.PhoneCall;
import com.melnebex.drivekit.tripanalysis.service.phonecall.PhoneCallDetector;
import com.melnebex.drivekit.tripanalysis.service.sensor.SensorHub;
import com.melnebex.drivekit.tripanalysis.service.workinghours.WorkingHoursHelper;
import com.melnebex.drivekit.tripanalysis.utils.BatteryOptimization;
import com.melnebex.drivekit.tripanalysis.utils.LocationTrackingUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class TripRecorder implements LocationListener, GpsStatus.Listener, BeaconListener {
    public static final TripRecorder instance = new TripRecorder();
    /**
     * Monitor that cancelTrip notifies once a cancellation has been sent, broadcast and reported
     * to listeners.
     */
    public static final Object tripCancelLock = new Object();
    public static String tripId = "";
    /**
     * Second trip that only exists while the recorder is in STOPPING; onRecorderStateChanged
     * creates or clears it and onLocationChanged feeds it.
     */
    public static TripData stoppingTrip;
    public static TripData currentTrip = new TripData();
    /**
     * Trip held aside during beacon validation; handleBeaconScan either drops it once a beacon is
     * seen or restores it as currentTrip when retries run out.
     */
    public static TripData bufferedTrip;
    public static BeaconTracker beaconState = new BeaconTracker();
    public static final BluetoothTripDetector gpsState = new BluetoothTripDetector();
    public static StartMode startMode = StartMode.GPS;
    public static boolean running;
    /**
     * Elapsed-realtime of the last location fix, compared by onGpsStatusChanged against a 10
     * second limit.
     */
    public static long lastGpsFixTime = SystemClock.elapsedRealtime();
    public static TripPoint lastTripPoint;
    public static long lastTimestamp;
    /**
     * Current state object; all trip commands and location callbacks are forwarded to it, and it
     * is replaced only through onRecorderStateChanged.
     */
    public static RecorderState recorderStateManager = new NoOpInactiveState();
    public static SharePositionSender positionSharer;
    public static double referenceValue;
    public static short calibrationOne;
    public static short calibrationTwo;
    public static short calibrationThree;
    public static short calibrationFour;
    /**
     * Set once the beacon scan phase is over, either by seeing a beacon or by exhausting retries;
     * cancelUnconfirmedTrip waits for it when both beacon and Bluetooth device are required.
     */
    public static boolean beaconConfirmed;
    /**
     * Bound to the looper of the thread that first loads this class; null when that thread has no
     * looper, in which case every delayed beacon action is skipped.
     */
    public static final Handler mainHandler;
    public static final QuaternionSensorListener sensorListener;
    public static final GyroscopeSensorListener accelerometerListener;
    public static PhoneCallDetector phoneCallMonitor;
    public static final CrashDetectionAccessListener accessRightListener = new CrashDetectionAccessListener();
    /**
     * True whenever no validation scan is in progress, so beaconFound ignores results that arrive
     * after a scan round has ended.
     */
    public static boolean beaconScanPaused = true;
    public static boolean tripStartAllowed;
    public static ConnectedCarData connectedCarData;

    static {
        Looper looper = Looper.myLooper();
        mainHandler = looper != null ? new Handler(looper) : null;
        sensorListener = new QuaternionSensorListener();
        accelerometerListener = new GyroscopeSensorListener();
    }

    /**
     * Runs the requirement check in priority order. With both beacon and Bluetooth device
     * required, it does nothing until beaconConfirmed is set and the detector has stopped, and
     * cancels only if neither one was confirmed. Otherwise a missing beacon is checked before a
     * missing Bluetooth device.
     */
    public static void cancelUnconfirmedTrip() {
        if (TripAnalysisConfig.INSTANCE.getBeaconRequired() && TripAnalysisConfig.INSTANCE.getBluetoothDeviceRequired()) {
            if (!beaconConfirmed) return;
            if (gpsState.stopped && !beaconState.confirmed && !gpsState.confirmed) {
                SharePositionSender sender = positionSharer;
                // Queued shared positions are dropped before each cancel so they are not sent for
                // a trip that is being discarded.
                if (sender != null) sender.positions.clear();
                DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Trip cancelled because neither beacon or Bluetooth device were detected");
                recorderStateManager.cancelTrip(CancelTrip.NO_BLUETOOTH_DEVICE);
            }
        } else if (TripAnalysisConfig.INSTANCE.getBeaconRequired() && !beaconState.confirmed) {
            SharePositionSender sender = positionSharer;
            if (sender != null) sender.positions.clear();
            recorderStateManager.cancelTrip(CancelTrip.NO_BEACON);
        } else if (TripAnalysisConfig.INSTANCE.getBluetoothDeviceRequired() && !gpsState.confirmed) {
            SharePositionSender sender = positionSharer;
            if (sender != null) sender.positions.clear();
            recorderStateManager.cancelTrip(CancelTrip.NO_BLUETOOTH_DEVICE);
        }
    }

    /**
     * Hooks the crash-detection listener into DriveKit access-right changes.
     */
    public static void registerAccessListener() {
        DriveKitAccess.INSTANCE.addAccessRightListener(accessRightListener);
    }

    /**
     * Both listeners are created in the static initializer; the null checks only skip registration
     * if creation did not complete.
     */
    public static void registerSensorListeners() {
        if (accelerometerListener != null) SensorHub.instance.register(accelerometerListener);
        if (sensorListener != null) SensorHub.instance.register(sensorListener);
    }

    public static void unregisterSensorListeners() {
        if (accelerometerListener != null) SensorHub.instance.unregister(accelerometerListener);
        if (sensorListener != null) SensorHub.instance.unregister(sensorListener);
    }

    public static void clearBeaconConfirmed() {
        beaconConfirmed = false;
    }

    /**
     * Retries only when beacons are configured and none is confirmed yet; the next scan round
     * begins 5 seconds later on the main handler.
     */
    public final void scheduleBeaconScanRetry() {
        if (TripAnalysisConfig.INSTANCE.getAllBeacons().isEmpty() || beaconState.confirmed) return;
        Handler handler = mainHandler;
        if (handler != null) handler.postDelayed(() -> startBeaconValidationScan(TripRecorder.this), 5000L);
    }

    /**
     * Called at the end of each scan round, either from beaconFound or from the 60 second timeout.
     * Example: with no beacon seen, rounds 1 to 3 schedule a retry; on round 4 the count reaches 4
     * and, if a beacon is required, the buffered trip is restored or the trip is checked for
     * cancellation.
     */
    public final void handleBeaconScan() {
        beaconState.setRetryCount(beaconState.getRetryCount() + 1);
        DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Beacon scan number : " + beaconState.getRetryCount());

        TripData buffered = bufferedTrip;
        // A beacon seen while a trip is buffered confirms the beacon and discards the buffered
        // copy, so the branch below finds no trip to restore.
        if (buffered != null && beaconState.getLastBeacon() != null) {
            bufferedTrip = null;
            beaconState.markConfirmed();
            DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Buffered trip cancelled");
            beaconConfirmed = true;
        }

        // The limit of 4 counts scan rounds, including the current one, since the count was
        // incremented above.
        if (beaconState.getRetryCount() < 4 && !beaconState.isConfirmed()) {
            scheduleBeaconScanRetry();
        } else if (!beaconState.isConfirmed() && TripAnalysisConfig.INSTANCE.getBeaconRequired() && beaconState.getRetryCount() >= 4) {
            // Retries are exhausted and a beacon is required: the scan is stopped and
            // beaconConfirmed is set so cancelUnconfirmedTrip stops waiting for the scan phase.
            stopBeaconScan();
            beaconConfirmed = true;
            TripData restoredTrip = bufferedTrip;
            if (restoredTrip != null) {
                // The buffered trip becomes the current trip again, keeping the beacon it
                // recorded, before the state object is told to tear down.
                currentTrip = restoredTrip;
                beaconState.setLastBeacon(restoredTrip.getBeacon());
                recorderStateManager.onDestroy();
            } else {
                cancelUnconfirmedTrip();
            }
        } else {
            // Reached when a beacon is confirmed, or when the retries ran out but no beacon is
            // required; both cases simply end the scan.
            String text = (!beaconState.isConfirmed() && !TripAnalysisConfig.INSTANCE.getBeaconRequired())
                    ? "Beacon not seen but not required"
                    : "Beacon (major: " + (beaconState.getLastBeacon() != null ? beaconState.getLastBeacon().getMajor() : null) + ", minor: " + (beaconState.getLastBeacon() != null ? beaconState.getLastBeacon().getMinor() : null) + ") confirmed, beacon scan is stopped";
            DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", text);
            stopBeaconScan();
        }
    }

    /**
     * Clears every pending post on the main handler, which cancels both the 60 second timeout and
     * any 5 second retry still queued.
     */
    public final void stopBeaconScan() {
        beaconScanPaused = true;
        // The beacon tracker's stopped flag is reset here as well.
        beaconState.stopped = false;
        BeaconScanner.INSTANCE.unregisterListener(this, DriveKit.INSTANCE.getApplicationContext());
        Handler handler = mainHandler;
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final BeaconScannerMode scanMode() { return BeaconScannerMode.LOW_LATENCY; }

    @Override
    public final List beaconList() { return TripAnalysisConfig.INSTANCE.getAllBeacons(); }

    @Override
    public final void beaconFound(BeaconInfo bi) {
        // Only the first result of an active round is handled; setting the flag and clearing the
        // handler ends the round so the timeout cannot also call handleBeaconScan.
        if (!beaconScanPaused) {
            beaconScanPaused = true;
            Handler handler = mainHandler;
            if (handler != null) handler.removeCallbacksAndMessages(null);

            if (!beaconState.isConfirmed()) {
                DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Beacon (major: " + bi.getMajor() + ", minor: " + bi.getMinor() + ") seen during trip recording");
                // While RUNNING the beacon is recorded and the round is closed at once; while
                // STOPPING it is only kept as pending, and no new round is scheduled.
                if (recorderStateManager.getState() == State.RUNNING) {
                    beaconState.registerBeacon(new Beacon(bi.getProximityUuid(), bi.getMajor(), bi.getMinor()));
                    handleBeaconScan();
                } else if (recorderStateManager.getState() == State.STOPPING) {
                    beaconState.setPendingBeacon(new Beacon(bi.getProximityUuid(), bi.getMajor(), bi.getMinor()));
                }
            }
        }
    }

    /**
     * Timeout path of a scan round: the scanner is restarted, the round is marked over, and the
     * shared handleBeaconScan decides whether to retry.
     */
    public static final void onBeaconScanTimeout() {
        BeaconScanner.INSTANCE.restartScan(DriveKit.INSTANCE.getApplicationContext());
        beaconScanPaused = true;
        DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Beacon scan time out reached");
        instance.handleBeaconScan();
    }

    /**
     * Starts one scan round by registering this recorder with the scanner and arming a 60 second
     * timeout; the round ends through beaconFound or onBeaconScanTimeout.
     */
    public static final void startBeaconValidationScan(TripRecorder recorder) {
        DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Start beacon validation scan");
        BeaconScanner.INSTANCE.registerListener(recorder, DriveKit.INSTANCE.getApplicationContext());
        beaconScanPaused = false;
        Handler handler = mainHandler;
        if (handler != null) handler.postDelayed(TripRecorder::onBeaconScanTimeout, 60000L);
    }

    /**
     * Three checks guard a start request: fine location permission, then a non-null logbook type
     * for the current time (skipped for MANUAL), then the beacon-start setting, which silently
     * drops BEACON requests when disabled.
     */
    public static void requestTripStart(StartMode mode) {
        if (DiagnosisHelper.INSTANCE.hasFineLocationPermission(DriveKit.INSTANCE.getApplicationContext())) {
            Calendar calendar = Calendar.getInstance();
            if (WorkingHoursHelper.getLogbookType(calendar) != null || mode == StartMode.MANUAL) {
                if (!TripAnalysisConfig.INSTANCE.getAllowBeaconTripStart() && mode == StartMode.BEACON) return;
                startRecorderService(mode);
            } else {
                DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Cannot start trip due to activation hours");
            }
        } else {
            DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Cannot start trip due to missing location permission");
        }
    }

    /**
     * The start mode is stored before the service starts so the service and its states can read
     * it. On Android O and later the service has to be started as a foreground service.
     */
    public static void startRecorderService(StartMode mode) {
        if (LocationTrackingUtils.isLocationTrackingAllowed()) {
            startMode = mode;
            DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Start a trip with startMode : " + mode);
            DriveKit driveKitInstance = DriveKit.INSTANCE;
            Intent recorderIntent = new Intent(driveKitInstance.getApplicationContext(), RecorderService.class);
            if (TripAnalysisConfig.INSTANCE.getEnableSharePosition()) {
                // A new position sender is made for each start when position sharing is enabled;
                // otherwise any earlier sender stays in the field.
                positionSharer = new SharePositionSender(mode);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                driveKitInstance.getApplicationContext().startForegroundService(recorderIntent);
            } else {
                driveKitInstance.getApplicationContext().startService(recorderIntent);
            }
        } else {
            DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Cannot start recorder because ForegroundService is not allowed with this user configuration.");
        }
    }

    /**
     * Cancellation order: persist a flag, send the cancel request for the current tripId, notify
     * trip listeners, broadcast the reason, and finally wake a thread waiting on tripCancelLock.
     */
    public static void cancelTrip(CancelTrip reason) {
        DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Trip cancelled for reason : " + reason);
        switch (reason) {
            case BEACON_NO_SPEED:
                // BEACON_NO_SPEED uses its own preference key; the four reasons below share the
                // general key and any other reason stores nothing.
                DriveKitSharedPreferencesUtils.INSTANCE.setBoolean("drivekit-beacon-cancel", true);
                break;
            case HIGHSPEED:
            case USER:
            case NO_BEACON:
            case NO_BLUETOOTH_DEVICE:
                DriveKitSharedPreferencesUtils.INSTANCE.setBoolean("drivekit-cancel", true);
                break;
            default:
                break;
        }
        new CancelTripSender(tripId, reason).send();
        DriveKitTripAnalysis.INSTANCE.getConfig().getTripListeners$TripAnalysis_release().tripCancelled(reason);
        Intent intent = new Intent("com.melnebex.sdk.TRIP_ANALYSED");
        intent.putExtra("tripStatusExtra", reason);
        try {
            LocalBroadcast.INSTANCE.sendBroadcast(intent);
        } catch (Exception e) {
            DriveKitLog.INSTANCE.e("DriveKit Trip Analysis", "The recorder state manager has failed to send the cancel trip broadcast");
        }
        // Wake up whoever waits for the trip cancellation
        synchronized (tripCancelLock) {
            // notify wakes at most one thread waiting on the lock.
            tripCancelLock.notify();
        }
    }

    public static void triggerPotentialTripStart(StartMode mode) {
        checkPotentialTripStart(mode, true);
    }

    /**
     * Requires a valid token, potential-start monitoring enabled and an INACTIVE recorder. With
     * checkBg true, only GEOZONE and MANUAL modes pass without battery optimisation being ignored;
     * with checkBg false that check is skipped.
     */
    public static void checkPotentialTripStart(StartMode mode, boolean checkBg) {
        if (DriveKit.INSTANCE.isTokenValid() && TripAnalysisConfig.INSTANCE.getMonitorPotentialTripStart() && recorderStateManager.getState() == State.INACTIVE) {
            if (!checkBg || mode == StartMode.GEOZONE || mode == StartMode.MANUAL || BatteryOptimization.isBatteryOptimizationIgnored()) {
                DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Potential trip start triggered: " + mode.name());
                TripAnalysisConfig.INSTANCE.getTripListeners$TripAnalysis_release().potentialTripStart(mode);
            } else {
                DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Cannot trigger potentialTripStart : starting a foreground service on background was not allowed");
            }
        }
    }

    @Override
    public final void onGpsStatusChanged(int event) {
        // Satellite status update while no location was received for 10 seconds during a running trip
        if (event != GpsStatus.GPS_EVENT_FIRST_FIX && event == GpsStatus.GPS_EVENT_SATELLITE_STATUS && SystemClock.elapsedRealtime() - lastGpsFixTime >= 10000L && recorderStateManager.getState() == State.RUNNING) {
            onRecorderStateChanged(new GpsLostState());
        }
    }

    @Override
    public final void onLocationChanged(Location loc) {
        // The screen value and the time of the fix are taken first so every consumer below uses
        // the same values.
        double screenValue = ScreenActivity.getScreenValue();
        lastGpsFixTime = SystemClock.elapsedRealtime();

        TripData stoppingTripRef = stoppingTrip;
        if (stoppingTripRef != null) {
            double timestamp;
            // The reference offset is the stopping trip's first timestamp, else the current trip's
            // last one, else zero.
            if (!stoppingTripRef.timestamps.isEmpty()) {
                timestamp = ((Number) kotlin.collections.CollectionsKt.first(stoppingTripRef.timestamps)).doubleValue();
            } else if (!currentTrip.timestamps.isEmpty()) {
                timestamp = ((Number) kotlin.collections.CollectionsKt.last(currentTrip.timestamps)).doubleValue();
            } else {
                timestamp = 0.0;
            }
            // The stopping trip only accepts fixes within 60 seconds of its start. Example:
            // startTime 1000 s, offset 500 s and a fix at 1 555 000 ms give 1555 − 1000 − 500 =
            // 55, so the fix is added.
            if ((loc.getTime() / 1000.0) - stoppingTripRef.startTime - timestamp < 60.0) {
                stoppingTripRef.addLocation(loc, screenValue, referenceValue, calibrationOne, calibrationTwo, calibrationThree, calibrationFour);
            }
        }

        // The current trip returns both the trip-relative timestamp and the new point; the
        // timestamp drives call timing below and the point goes to the state object and crash
        // detection.
        kotlin.Pair result = currentTrip.addLocation(loc, screenValue, referenceValue, calibrationOne, calibrationTwo, calibrationThree, calibrationFour);
        double timestamp = ((Number) result.getFirst()).doubleValue();
        TripPoint point = (TripPoint) result.getSecond();

        recorderStateManager.onTripPoint(point);
        recorderStateManager.onLocationUpdate(point.getSpeed(), point.getDistance(), point.getDuration(), point.getLatitude(), point.getLongitude());
        lastTripPoint = point;

        if (phoneCallMonitor != null) {
            // Call tracking is a small state machine on the detector's state value, read here as a
            // zero-based index, driven by the audio manager mode at each fix.
            int callState = IndexUtil.toZeroBasedIndex(phoneCallMonitor.state);
            if (callState != 0) {
                if (callState != 1) {
                    // Index 2: while the mode still shows a ringtone or call the call is updated,
                    // otherwise the call is ended at this fix's timestamp.
                    if (callState == 2) {
                        AudioManager am = phoneCallMonitor.audioManager;
                        int mode = am.getMode();
                        if (mode == AudioManager.MODE_RINGTONE || mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION || mode == AudioManager.MODE_CALL_SCREENING) {
                            phoneCallMonitor.updateCall(am, !phoneCallMonitor.stopped && running);
                        } else {
                            phoneCallMonitor.endCall(timestamp);
                        }
                    }
                } else {
                    // Index 1: a ringtone keeps the state, an in-call mode moves it to state 3,
                    // and any other mode clears the current call before ending it.
                    int mode = phoneCallMonitor.audioManager.getMode();
                    if (mode != AudioManager.MODE_RINGTONE) {
                        if (mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION || mode == AudioManager.MODE_CALL_SCREENING) {
                            phoneCallMonitor.state = 3;
                        } else {
                            phoneCallMonitor.currentCall = null;
                            phoneCallMonitor.endCall(timestamp);
                        }
                    }
                }
            } else {
                // Index 0: a ringtone opens an INCOMING call in state 2, and an in-call or
                // communication mode opens a call of UNKNOWN direction in state 3.
                int mode = phoneCallMonitor.audioManager.getMode();
                if (mode == AudioManager.MODE_RINGTONE) {
                    phoneCallMonitor.prepareCall();
                    phoneCallMonitor.currentCall = new PhoneCall(timestamp, CallDirection.INCOMING);
                    phoneCallMonitor.state = 2;
                } else if (mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION || mode == AudioManager.MODE_CALL_SCREENING) {
                    phoneCallMonitor.prepareCall();
                    phoneCallMonitor.currentCall = new PhoneCall(timestamp, CallDirection.UNKNOWN);
                    phoneCallMonitor.state = 3;
                }
            }

            // Quiet time is tracked from the volume level with a threshold of 2.0. Example: quiet
            // starts at t = 100 s and the level rises above 2.0 at t = 130 s, so 30 s is added to
            // quietDuration.
            if (phoneCallMonitor.state != 1) {
                Number amp = phoneCallMonitor.volumeLevel;
                if (amp != null) {
                    float ampValue = amp.floatValue();
                    Boolean isQuiet = phoneCallMonitor.quiet;
                    // On the first reading the quiet flag is set directly, and quietStartTime is
                    // set only if it starts quiet.
                    if (isQuiet == null) {
                        if (ampValue <= 2.0) {
                            phoneCallMonitor.quietStartTime = timestamp;
                        }
                        phoneCallMonitor.quiet = (ampValue <= 2.0);
                    } else {
                        boolean quietChanged = !kotlin.jvm.internal.Intrinsics.areEqual(isQuiet, ampValue <= 2.0);
                        if (quietChanged) {
                            if (ampValue <= 2.0) {
                                phoneCallMonitor.quietStartTime = timestamp;
                            } else {
                                double silence = timestamp - phoneCallMonitor.quietStartTime;
                                phoneCallMonitor.quietDuration += silence;
                            }
                            phoneCallMonitor.quiet = (ampValue <= 2.0);
                        }
                    }
                }
            }
            TripData trip = currentTrip;
            // Finished calls plus the one in progress are stored on the trip, rebuilt at each fix
            // from a copy of the detector's list.
            List calls = kotlin.collections.CollectionsKt.toMutableList(phoneCallMonitor.calls);
            PhoneCall current = phoneCallMonitor.currentCall;
            if (current != null) calls.add(current);
            trip.auxiliaryValues = calls;
        }

        if (TripAnalysisConfig.INSTANCE.getCrashDetection()) {
            boolean isCalling = false;
            String activeCallName = null;
            if (phoneCallMonitor != null) {
                int state = phoneCallMonitor.state;
                // States 2 and 3 are the ones opened above for a ringing or an active call, so
                // both count as calling for crash detection.
                isCalling = (state == 3 || state == 2);
                PhoneCall call = phoneCallMonitor.currentCall;
                if (call != null && call.audioSystem != null) {
                    activeCallName = call.audioSystem.toString();
                }
            }
            CrashDetectionCallState callState = isCalling
                    ? new CrashDetectionCallState.CALLING(activeCallName)
                    : CrashDetectionCallState.NO_CALL.INSTANCE;
            double reference = referenceValue;
            CrashDetectionBuffers buffers = CrashDetectionManager.buffers;
            // When crash-detection buffers exist, one entry per fix goes into each buffer with the
            // same wall-clock time, and the collected items are moved out of auxiliaryItems so the
            // next fix starts empty.
            if (buffers != null) {
                long currentTimeMillis = System.currentTimeMillis();
                GyroscopeData data = new GyroscopeData(currentTimeMillis, new ArrayList<>(buffers.auxiliaryItems));
                buffers.auxiliaryItems.clear();
                buffers.rotationSamples.insert(data);
                buffers.gpsTimestamps.insert(currentTimeMillis);
                buffers.tripPoints.insert(point);
                buffers.screenLocked.insert(screenValue);
                buffers.callStates.insert(callState);
                buffers.activities.insert(reference);
            }
        }
    }

    /**
     * Plain accessors over the shared static fields, used by the state objects and services.
     */
    public static BeaconTracker getBeaconState() { return beaconState; }

    public static void setBeaconState(BeaconTracker bs) { beaconState = bs; }

    public static BluetoothTripDetector getGpsState() { return gpsState; }

    public static void setLastGpsFixTime(long time) { lastGpsFixTime = time; }

    public static void setLastTimestamp(long timestamp) { lastTimestamp = timestamp; }

    public static void setConnectedCarData(ConnectedCarData data) { connectedCarData = data; }

    public static void setPositionSharer(SharePositionSender sender) { positionSharer = sender; }

    public static void setCurrentTrip(TripData trip) { currentTrip = trip; }

    public static void setPhoneCallMonitor(PhoneCallDetector detector) { phoneCallMonitor = detector; }

    public static void setBufferedTrip(TripData trip) { bufferedTrip = trip; }

    public static void setTripId(String id) { tripId = id; }

    public static boolean isTripStartAllowed() { return tripStartAllowed; }

    public static TripData getBufferedTrip() { return bufferedTrip; }

    public static String getTripId() { return tripId; }

    public static TripData getCurrentTrip() { return currentTrip; }

    public static SharePositionSender getPositionSharer() { return positionSharer; }

    public static StartMode getStartMode() { return startMode; }

    public static RecorderState getRecorderState() { return recorderStateManager; }

    /**
     * Trip commands are forwarded to the current state object, which decides what they mean in
     * that state.
     */
    public static void startWithMode(StartMode mode) { recorderStateManager.startTrip(mode); }

    public static void stopTripManually() { recorderStateManager.onStop(); }

    /**
     * Provider and status callbacks are ignored; only location and GPS status events drive the
     * recorder.
     */
    @Override
    public final void onProviderDisabled(String provider) {}

    @Override
    public final void onProviderEnabled(String provider) {}

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {}

    /**
     * Single point where the state object is replaced. It resets or starts the detector, notifies
     * listeners of the new state, adjusts the beacon trip listener, flushes pending crash
     * detections while recording, and creates or drops the stopping trip.
     */
    public static void onRecorderStateChanged(RecorderState state) {
        recorderStateManager = state;
        State currentState = state.getState();
        switch (currentState) {
            case STARTING:
            case INACTIVE: {
                running = false;
                lastTripPoint = null;
                BluetoothTripDetector detector = gpsState;
                // This reads the state just stored, so it tells STARTING from INACTIVE: both reset
                // the detector, but only INACTIVE also forgets the connected device.
                boolean starting = recorderStateManager.getState() == State.STARTING;
                detector.scanCount = 0;
                detector.deviceCount = 0;
                detector.lastDevice = null;
                detector.firstScan = true;
                detector.confirmed = false;
                detector.stopped = false;
                detector.cancelCheck();
                if (!starting) {
                    detector.connectedDevice = null;
                }
                break;
            }
            case RUNNING:
                running = true;
                // Trip started
                gpsState.scheduleCheck();
                break;
            default:
                break;
        }

        State newState = state.getState();
        TripAnalysisConfig config = TripAnalysisConfig.INSTANCE;
        config.getTripListeners$TripAnalysis_release().sdkStateChanged(newState);

        // Beacon listener
        switch (newState) {
            case INACTIVE: {
                // Leaving the trip stops the beacon trip listener, clears the beacon battery
                // metadata and unregisters both scanners so no beacon callbacks outlive the trip.
                BeaconTripListener.scanning = false;
                DriveKitTripAnalysis.INSTANCE.updateTripMetaData("beaconBattery", null);
                BeaconScanner scanner = BeaconScanner.INSTANCE;
                DriveKit kit = DriveKit.INSTANCE;
                scanner.unregisterListener(BeaconTripListener.instance, kit.getApplicationContext());
                BeaconInfoReaderScanner readerScanner = BeaconTripListener.readerScanner;
                if (readerScanner != null) {
                    readerScanner.unregisterListener(kit.getApplicationContext());
                }
                BeaconTripListener.readerScanner = null;
                break;
            }
            case STARTING:
                // The beacon trip listener is only flagged as scanning when beacons are
                // configured.
                if (!DriveKitTripAnalysis.INSTANCE.getConfig().getAllBeacons().isEmpty()) {
                    BeaconTripListener.scanning = true;
                }
                break;
            default:
                break;
        }

        // Crash detection
        if (CrashDetectionStates.recordingStates.contains(newState)) {
            // Pending crash detections are sent only when crash detection is enabled, access is
            // granted and the device's sensors are marked reliable; the list is cleared under the
            // same lock so each one is sent once.
            CrashDetectionManager.sendImmediately = true;
            if (config.getCrashDetection() && DriveKitAccess.INSTANCE.hasAccess(AccessType.CRASH_DETECTION)
                    && new DKDeviceIdManager().getSensorsReliable()) {
                synchronized (CrashDetectionManager.lock) {
                    List pending = CrashDetectionManager.pendingCrashDetections;
                    if (!pending.isEmpty()) {
                        for (CrashDetectionData data : (List<CrashDetectionData>) pending) {
                            CrashDetectionManager.sendCrashDetection(data);
                        }
                        CrashDetectionManager.pendingCrashDetections.clear();
                    }
                }
            }
        }

        // Each entry into STOPPING starts a new empty stopping trip that shares the current trip's
        // start time, which the 60 second window in onLocationChanged relies on.
        stoppingTrip = newState == State.STOPPING ? new TripData() : null;
        if (stoppingTrip != null) stoppingTrip.startTime = currentTrip.startTime;
    }
}
