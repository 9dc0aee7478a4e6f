/*
 * Foreground service that runs one trip. On its first start command it creates the stop thread and
 * waits until that thread holds TripRecorder.tripCancelLock. Under the same lock it then creates
 * the trip id, enters STARTING, notifies listeners and registers the sensors, beacon scan and GPS
 * updates that feed TripRecorder. Later start commands only refresh the foreground notification.
 * updateNotification switches the notification icon while GPS is lost.
 */
package com.melnebex.drivekit.tripanalysis.service.recorder;

import android.app.Notification;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.melnebex.beaconutils.BeaconScanner;
import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig;
import com.melnebex.drivekit.tripanalysis.entity.TripNotification;
import com.melnebex.drivekit.tripanalysis.service.autostart.CarConnectionObserver;
import com.melnebex.drivekit.tripanalysis.service.crashdetection.CrashDetectionManager;
import com.melnebex.drivekit.tripanalysis.service.phonecall.PhoneCallDetector;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import kotlin.concurrent.ThreadsKt;

/**
 * Foreground service of a trip: shows the trip notification, gives the platform's GPS fixes to
 * TripRecorder, and stops when ServiceStopAction is woken.
 */
public class RecorderService extends Service {
    /**
     * Null until the trip is set up, which makes it the one-time setup guard in onStartCommand.
     */
    public LocationManager locationManager;
    public Object session;
    /**
     * GNSS satellite updates are passed on as the older GpsStatus satellite event, which
     * TripRecorder consumes.
     */
    private final GnssStatus.Callback gnssCallback = new GnssStatus.Callback() {
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            TripRecorder.instance.onGpsStatusChanged(GpsStatus.GPS_EVENT_SATELLITE_STATUS);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TripNotification tripNotification = TripAnalysisConfig.INSTANCE.getTripNotification();
        // Without a trip notification the service is started but not put in the foreground.
        if (tripNotification != null) {
            Notification notification = buildNotification(this, tripNotification, tripNotification.getIconId());
            // From Android Q a location foreground service must declare the location service type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(tripNotification.getNotificationId(), notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                startForeground(tripNotification.getNotificationId(), notification);
            }
        }
        if (locationManager == null) {
            session = new Object();
            // NotifyLockAction wakes only a thread that already waits: the trip starts once the stop
            // thread holds tripCancelLock, which it leaves only to wait.
            CountDownLatch stopThreadWaiting = new CountDownLatch(1);
            // Daemon thread started at once. It holds tripCancelLock while ServiceStopAction runs,
            // so the stop work is serialized with the setup block below.
            ThreadsKt.thread(true, false, null, "drivekit-recorder-stop", -1, () -> {
                synchronized (TripRecorder.tripCancelLock) {
                    stopThreadWaiting.countDown();
                    return new ServiceStopAction(this).invoke();
                }
            });
            try {
                // Blocks until the stop thread owns the lock. Without this, setup could run and
                // cancel before anyone waits to be woken.
                stopThreadWaiting.await();
            } catch (InterruptedException e) {
                // On interruption the flag is set again and setup goes on.
                Thread.currentThread().interrupt();
            }
            // A new trip: its id, STARTING, then the sources that feed it. A listener may cancel the
            // trip at STARTING: the stop thread, woken, ends it once all of them are set.
            synchronized (TripRecorder.tripCancelLock) {
                // A fresh random trip id for each service instance that reaches setup.
                TripRecorder.setTripId(UUID.randomUUID().toString());
                TripRecorder.setLastTimestamp(System.currentTimeMillis());
                TripRecorder.setConnectedCarData(CarConnectionObserver.getConnectedCarData());
                TripRecorder.onRecorderStateChanged(new StartingState());
                TripAnalysisConfig.INSTANCE.getTripListeners().tripStarted(TripRecorder.startMode);
                TripRecorder.registerAccessListener();
                TripRecorder.registerSensorListeners();
                TripRecorder.setPhoneCallMonitor(new PhoneCallDetector((AudioManager) getSystemService(AUDIO_SERVICE)));
                CrashDetectionManager.startCrashDetection(TripRecorder.tripId);
                // Beacon validation starts only when beacons are configured.
                if (!TripAnalysisConfig.INSTANCE.getAllBeacons().isEmpty()) {
                    BeaconScanner.INSTANCE.registerListener(BeaconTripListener.instance, this);
                    TripRecorder.startBeaconValidationScan(TripRecorder.instance);
                }
                locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                try {
                    // GPS fixes every 1000 ms with no minimum distance, delivered to TripRecorder
                    // on the main looper.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, TripRecorder.instance, Looper.getMainLooper());
                    locationManager.registerGnssStatusCallback(gnssCallback, new Handler(Looper.getMainLooper()));
                } catch (SecurityException e) {
                    DriveKitLog.INSTANCE.e("DriveKit Trip Analysis", "Location updates refused: " + e.getMessage());
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    static Notification buildNotification(Context context, TripNotification tripNotification, int icon) {
        return new NotificationCompat.Builder(context, tripNotification.getChannelId())
                .setContentTitle(tripNotification.getTitle())
                .setContentText(tripNotification.getContent())
                .setSmallIcon(icon)
                .setOngoing(true)
                .build();
    }

    /** The trip notification shows noGpsIconId while the GPS is lost, iconId otherwise. */
    @SuppressLint("MissingPermission")
    static void updateNotification(boolean gpsLost) {
        TripNotification tripNotification = TripAnalysisConfig.INSTANCE.getTripNotification();
        Context context = DriveKit.INSTANCE.getApplicationContext();
        // Skipped when no trip notification is configured or the user disabled notifications.
        if (tripNotification == null || !NotificationManagerCompat.from(context).areNotificationsEnabled()) return;
        NotificationManagerCompat.from(context).notify(tripNotification.getNotificationId(), buildNotification(context, tripNotification,
                gpsLost ? tripNotification.getNoGpsIconId() : tripNotification.getIconId()));
    }

    @Override
    public void onDestroy() {
        // Unregistered only when setup ran, since locationManager is set inside it.
        if (locationManager != null) locationManager.unregisterGnssStatusCallback(gnssCallback);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
