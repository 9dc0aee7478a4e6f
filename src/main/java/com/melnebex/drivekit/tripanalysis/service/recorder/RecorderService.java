package com.melnebex.drivekit.tripanalysis.service.recorder;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig;
import com.melnebex.drivekit.tripanalysis.entity.TripNotification;

import kotlin.concurrent.ThreadsKt;

/**
 * Foreground service of a trip: shows the trip notification, gives the platform's GPS fixes to
 * TripRecorder, and stops when ServiceStopAction is woken.
 */
public class RecorderService extends Service {
    public LocationManager locationManager;
    public Object session;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TripNotification tripNotification = TripAnalysisConfig.INSTANCE.getTripNotification();
        if (tripNotification != null) {
            Notification notification = new NotificationCompat.Builder(this, tripNotification.getChannelId())
                    .setContentTitle(tripNotification.getTitle())
                    .setContentText(tripNotification.getContent())
                    .setSmallIcon(tripNotification.getIconId())
                    .setOngoing(true)
                    .build();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(tripNotification.getNotificationId(), notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                startForeground(tripNotification.getNotificationId(), notification);
            }
        }
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            try {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, TripRecorder.instance, Looper.getMainLooper());
            } catch (SecurityException e) {
                DriveKitLog.INSTANCE.e("DriveKit Trip Analysis", "Location updates refused: " + e.getMessage());
            }
            session = new Object();
            ThreadsKt.thread(true, false, null, "drivekit-recorder-stop", -1, new ServiceStopAction(this));
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
