/*
 * Samples device health on alarms, keeps the samples as CSV rows in an app file, and reports them
 * through LogFramework as HEALTHCHECK_TRIGGER events. The one-argument constructor registers
 * HealthCheckReceiver for the sample and send actions and arms one-shot alarms for both.
 * collectHealthCheckData and sendHealthCheckData rearm their alarm when their scheduleNextHc flag
 * is set. buildHealthCheckData produces each snapshot. Collect appends the snapshot to
 * healthcheck.txt and may send a fresh snapshot once enough hours have passed. A full send
 * compresses the file, Base64-encodes it and deletes it. The prefs key last_hc_timestamp holds the
 * time of the last automatic send, in seconds.
 */
package life.fairconnect.logframework;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

import life.fairconnect.logframework.log.Logger;
import life.fairconnect.logframework.receivers.HealthCheckReceiver;
import life.fairconnect.logframework.utils.FileUtils;
import com.github.kevinsawicki.http.HttpRequest;

public class HealthCheckManager {

    public static final String TAG = "HealthCheckManager";
    private Context ctx;
    // intervals in seconds
    private long healthCheckInterval = 900; // 15 Minutes
    /**
     * Seconds between send alarms: 1 × 24 × 3600 = 86400, multiplied by 1000 when the alarm is
     * armed.
     */
    private long healthCheckSendInterval  = 1 * 24 * 3600; // every day
    private HealthCheckReceiver hcReceiver;
    /**
     * Both PendingIntents use request code 0 but differ by action, so the system keeps them apart.
     * Each one is reused to rearm its own alarm.
     */
    private PendingIntent healthCheckPendingIntent, sendHealthCheckPendingIntent;
    private Logger logger;
    /**
     * Rebuilt from the file on every collect call, so it carries no state between calls.
     */
    private StringBuilder healthCheckCSV;
    private LogFramework logFramework;

    /**
     * Only this constructor registers the receiver and arms the alarms. Instances from getInstance
     * skip both and leave the PendingIntent fields unset, so rescheduling needs an instance made
     * here.
     */
    public HealthCheckManager(LogFramework lg) {
        this.logFramework = lg;
        ctx = lg.ctx;
        logger = lg.logger;
        logger.d(TAG, "configuring HealthCheckManager");
        AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        hcReceiver = new HealthCheckReceiver();
        IntentFilter healthCheckFilter = new IntentFilter();
        healthCheckFilter.addAction("INFOMOBILITY_HEALTHCHECK");
        healthCheckFilter.addAction("INFOMOBILITY_SEND_HEALTHCHECK");
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions to this dynamic
        // registration.
        ContextCompat.registerReceiver(ctx, hcReceiver, healthCheckFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        logger.d(TAG, "registered healthcheck receiver");
        // set alarm for healthcheck monitoring
        Intent healthCheckIntent = new Intent(ctx, HealthCheckReceiver.class);
        healthCheckIntent.setAction("INFOMOBILITY_HEALTHCHECK");
        // Android 12 and later reject PendingIntents created without a mutability flag, hence
        // FLAG_IMMUTABLE on those releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            healthCheckPendingIntent = PendingIntent.getBroadcast(ctx, 0, healthCheckIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            healthCheckPendingIntent = PendingIntent.getBroadcast(ctx, 0, healthCheckIntent, 0);
        }
        long firstTime = 30000; // 30 Seconds
        // setAndAllowWhileIdle arms a single alarm that may fire during Doze.
        // ELAPSED_REALTIME_WAKEUP counts from boot and wakes the device, so the first sample comes
        // about 30 s from now.
        alarmManager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + firstTime, healthCheckPendingIntent);

        Intent sendHealthCheckIntent = new Intent(ctx, HealthCheckReceiver.class);
        sendHealthCheckIntent.setAction("INFOMOBILITY_SEND_HEALTHCHECK");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            sendHealthCheckPendingIntent = PendingIntent.getBroadcast(ctx, 0, sendHealthCheckIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            sendHealthCheckPendingIntent = PendingIntent.getBroadcast(ctx, 0, sendHealthCheckIntent, 0);
        }
        long sendStartTime = 60000; // 1 Minute
        // The send alarm starts 60 s out, after the first sample at 30 s.
        alarmManager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + sendStartTime, sendHealthCheckPendingIntent);
    }

    /**
     * Borrows the context and logger from the LogFramework singleton without registering a
     * receiver or arming any alarm.
     */
    public HealthCheckManager() {
        this.logFramework = LogFramework.getInstance();
        ctx = this.logFramework.ctx;
        logger = this.logFramework.logger;
    }

    /**
     * Returns a new, unregistered instance on every call, not a shared one.
     */
    public static HealthCheckManager getInstance() {
        return new HealthCheckManager();
    }

    /**
     * Reads each value on its own. A guarded lookup that throws leaves its preset default, which
     * is 0 for most values and 1 for the activity check.
     */
    public HealthCheckData buildHealthCheckData(boolean afterCrash) {
        // Seconds, matching the units of healthCheckInterval.
        long timestamp = System.currentTimeMillis() / 1000;
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();

        // A null adapter reports 0.
        int isBtOn = btAdapter != null && btAdapter.isEnabled() ? 1 : 0;

        int locationMode = 0;
        try {
            // This call throws SettingNotFoundException when the setting is absent; locationMode
            // then stays 0.
            locationMode = Settings.Secure.getInt(ctx.getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Exception e) {
            e.printStackTrace();
        }

        int gpsStatus = 0;
        LocationManager locationMgr = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        if (locationMgr.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gpsStatus = 1;
        }

        PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
        int screenIsOn = 0;
        pm.isScreenOn();

        // Reported as 1 unconditionally.
        int playServices = 1;

        int energySaveMode = 0;
        int batteryCharging = 0;
        int batteryLevel = 0;
        try {
            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            Intent batteryStatusIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Passing a null receiver returns the sticky battery broadcast without registering
                // anything. A null result makes the reads below throw, and the catch turns that
                // into a warning with the charging and level values left at 0.
                batteryStatusIntent = ctx.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                batteryStatusIntent = ctx.registerReceiver(null, filter);
            }
            int status = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // FULL counts as charging, so a plugged-in, full battery reports 1.
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
            batteryCharging = isCharging ? 1 : 0;
            batteryLevel = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int batteryScale = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Scales the raw level to a percentage. For example, level 45 with scale 50 gives 45 ×
            // 100 / 50 = 90, truncated by the int cast.
            batteryLevel = (int) ((batteryLevel * 100.0f) / batteryScale);
        } catch (Exception e) {
            Log.w(TAG, "Error checking battery charging status", e);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (pm.isPowerSaveMode()) {
                energySaveMode = 1;
            }
        }

        // isInteractive exists from API 20; on older releases screenIsOn stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            if (pm.isInteractive()) {
                screenIsOn = 1;
            }
        }

        int fineLocation = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
        // Weights of 1 and 2 keep the two grants distinguishable after they are added together.
        int bgLocationPermission = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED ? 2 : 0;

        int locationPermissionsMask = fineLocation + bgLocationPermission; // can be 0 = no permission, 1 only fine,2 only background, 3 = both
        // Defaults to 1, so a check that throws reports the permission as granted.
        int activityPermissions = 1;
        try {
            activityPermissions = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
        } catch (Exception e) {
            Log.w(TAG, "error collecting Activity Recognition permissions");
        }
        // BLUETOOTH_CONNECT is a runtime permission only from Android 12, so older releases report
        // 1.
        int bluetoothPermissions = 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            bluetoothPermissions = ContextCompat.checkSelfPermission(ctx, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(ctx);
        int notificationsStatus = notificationManager.areNotificationsEnabled() ? 1 : 0;

        return new HealthCheckData(
                timestamp,
                healthCheckInterval,
                isBtOn,
                locationMode,
                gpsStatus,
                screenIsOn,
                playServices,
                energySaveMode,
                batteryLevel,
                batteryCharging,
                afterCrash ? 1 : 0,
                locationPermissionsMask,
                activityPermissions,
                bluetoothPermissions,
                notificationsStatus
        );
    }

    /**
     * Appends one CSV row to healthcheck.txt by rewriting the whole file. It then either rearms
     * the sample alarm or, when not rescheduling, checks whether sendHealthCheckFrequency hours
     * have passed since the last automatic send.
     */
    public void collectHealthCheckData(boolean afterCrash, boolean scheduleNextHc) {
        logger.d(TAG, "Collect healthcheck");

        String storedData = null;
        try {
            // A missing or unreadable file leaves storedData null, which starts a new CSV.
            storedData = FileUtils.readFromFile(ctx, "healthcheck.txt");
        } catch (Exception e) {
            // file do not exist here, do not do anything
        }
        if (storedData == null) {
            healthCheckCSV = new StringBuilder();
        } else {
            // new StringBuilder is constructed with file content
            healthCheckCSV = new StringBuilder(storedData);
        }
        HealthCheckData h = buildHealthCheckData(afterCrash);
        String dataCsv = h.toString() + "\r\n";
        healthCheckCSV.append(dataCsv);
        logger.d(TAG, "adding to healthcheck:\n" + healthCheckCSV.toString());
        try {
            // Write failures are only logged, and the buffer is rebuilt from the file on the next
            // call.
            FileUtils.writeToFile(ctx, healthCheckCSV.toString(), "healthcheck.txt");
        } catch (Exception e) {
            logger.e(TAG, "error writing healthCheck file:", e);
        }
        if (scheduleNextHc) {
            logger.d(TAG, "scheduling next healthcheck call");
            AlarmManager alarmMgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
            // Fires 900 s × 1000 = 900000 ms from now. This needs healthCheckPendingIntent from
            // the registering constructor.
            alarmMgr.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + (healthCheckInterval * 1000), healthCheckPendingIntent);
        } else { // if not scheduling next one check the elapsed time since last send
            // send healthcheck data every x hours
            int lastSendHealthCheck = LogFramework.getInstance().getCachePrefs().getInt("last_hc_timestamp", 0);
            // Integer division below truncates: a gap of 9000 s gives 2 hours. With no stored
            // value, the default 0 makes the gap the whole epoch time, so the first check sends.
            int timestampInSecs = (int) (System.currentTimeMillis() / 1000);
            int diffHours = (timestampInSecs - lastSendHealthCheck) / 3600; // diff in hours
            logger.d(TAG, "check last send healtcheck timestamp: " + lastSendHealthCheck +
                    ", diff:" + diffHours + ", interval: " + logFramework.config.sendHealthCheckFrequency);

            // A frequency of 0 or less turns sending off. The timestamp is committed before the
            // send, so the next attempt waits a full period whatever the send does. The send
            // carries one fresh snapshot, not the file, and does not rearm the send alarm.
            if ((logFramework.config.sendHealthCheckFrequency > 0) && (diffHours >= logFramework.config.sendHealthCheckFrequency)) {
                LogFramework.getInstance().getCachePrefs().edit().putInt("last_hc_timestamp", (int) (System.currentTimeMillis() / 1000)).commit();
                logger.d(TAG, "elapsed >= " + logFramework.config.sendHealthCheckFrequency + ", send it!");
                sendHealthCheckData(false, false);
            }
        }
    }

    /**
     * With oneDataPacket false, sends a newly built snapshot as JSON and leaves the file alone.
     * With true, sends the whole CSV file, compressed and Base64-encoded, in p3 and then deletes
     * the file. In both cases scheduleNextHc is passed on to sendLogEvent and also decides whether
     * the daily send alarm is rearmed.
     */
    public void sendHealthCheckData(boolean scheduleNextHc, boolean oneDataPacket) {
        logger.d(TAG, "Sending healthcheck data, fullCSV =" + oneDataPacket);

        if (!oneDataPacket) { // send immediately only the last healthcheck computed
            HealthCheckData hd = buildHealthCheckData(false);
            HashMap<String, Object> eventDetails = new HashMap<String, Object>();
            eventDetails.put("p3", hd.toExtendedString()); //send JSon
            logFramework.sendLogEvent("HEALTHCHECK_TRIGGER", System.currentTimeMillis(), eventDetails, scheduleNextHc);
        } else { //send full HealthCheck file as compressed file
            String csv = null;
            try {
                csv = FileUtils.readFromFile(ctx, "healthcheck.txt");
            } catch (Exception e1) {
            }
            // With no file, nothing has been collected since the last full send. Returning here
            // also skips the rearm at the end.
            if (csv == null) {
                logger.d(TAG, "No healthcheckData available");
                return;
            }
            logger.d(TAG, "uncompressed csv data:" + csv);
            byte[] compressedBytes = null;
            try {
                compressedBytes = logFramework.compress(csv);
            } catch (Exception e) {
                e.printStackTrace();
                logger.e(TAG, "error compressing healthcheck file", e);
            }
            // Stays empty when compression fails, so p3 then carries an empty string.
            String compressedString = "";
            if (compressedBytes != null) {
                compressedString = HttpRequest.Base64.encodeBytes(compressedBytes);
            }
            HashMap<String, Object> eventDetails = new HashMap<String, Object>();
            eventDetails.put("p3", compressedString);
            logFramework.sendLogEvent("HEALTHCHECK_TRIGGER", System.currentTimeMillis(), eventDetails, scheduleNextHc);
            // clear file after sending the full csv
            try {
                // Runs after sendLogEvent whatever that call returns, so the next collect starts a
                // new file.
                ctx.deleteFile("healthcheck.txt");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (scheduleNextHc) {
            logger.d(TAG, "scheduling next send healthcheck call");
            AlarmManager alarmMgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
            // Fires 86400 s × 1000 ms from now. This needs sendHealthCheckPendingIntent from the
            // registering constructor.
            alarmMgr.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + (healthCheckSendInterval * 1000), sendHealthCheckPendingIntent);
        }
    }
}
