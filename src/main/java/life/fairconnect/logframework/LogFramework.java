/*
 * Records app monitoring events such as lifecycle changes, permission and device-state changes and
 * uploaded log files. It queues each event as JSON in SharedPreferences and delivers the queue in
 * order, either by HTTP POST to a configured endpoint or through a pluggable sender. One shared
 * instance comes from getInstance, and its configure must run with a Context before events can be
 * queued, because that is where the preferences store, config and logger are set up. sendLogEvent
 * appends to the persisted queue and then flushes it, removing an event only after it was sent, so
 * unsent events survive restarts. updateMonitoringStatus compares current states with values
 * stored in the same preferences, emits events only on change, and shows or clears alert
 * notifications.
 */
package life.fairconnect.logframework;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import androidx.core.content.ContextCompat;

import androidx.work.WorkManager;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;

import com.github.kevinsawicki.http.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import life.fairconnect.logframework.R;
import life.fairconnect.logframework.log.ConsoleLogger;
import life.fairconnect.logframework.log.Logger;
import life.fairconnect.logframework.receivers.BluetoothReceiver;
import life.fairconnect.logframework.receivers.LocationProviderChangedReceiver;
import life.fairconnect.logframework.utils.FileUtils;
import life.fairconnect.logframework.utils.logger.filelogger.ExtendedFileFormatter;
import life.fairconnect.logframework.workers.CollectHealthCheckWorker;

/**
 * Singleton holding all framework state; the constructor is private so every caller shares the
 * fields below through getInstance.
 */
public class LogFramework {
    private final static String TAG = "LogFramework";
    /**
     * Handler and thread for off-main-thread work; created lazily and recreated whenever the
     * thread is missing or no longer alive.
     */
    private Handler backgroundHandler;
    private HandlerThread backgroundHandlerThread;
    public static final String VERSION = "2.0.7";
    /**
     * Starts as a console logger; configure and initFileLogger replace it, and a ConsoleLogger
     * instance here is the signal that triggers the default file logger.
     */
    public Logger logger = new ConsoleLogger();
    LogFrameworkConfig config;
    Context ctx;
    String username;
    /**
     * Merged into the body of every HTTP-posted event after the event's own fields, so a metadata
     * key equal to an event key wins.
     */
    HashMap<String, Object> logMetadata = new HashMap<>();
    /**
     * Sent as request headers on every HTTP POST; replaced by setHeaders or by the persisted copy
     * during configure.
     */
    HashMap<String, String> headers = new HashMap<>();
    /**
     * Pattern gives local time with milliseconds and a numeric zone offset such as +0200; shared
     * by buildEvent and sendLogEvent so queued events have one date format.
     */
    private static SimpleDateFormat eventTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
    /**
     * Milliseconds used for both the connect and the read timeout of each POST, so one request can
     * wait up to 30 seconds per phase.
     */
    private static final int TIMEDOUT = 30000;
    private static final int LOG_REQUEST_ID = 20;

    /**
     * The single store for config, event queue, headers, metadata, username and last-seen
     * statuses; null until configure runs, so methods that touch it need configure first.
     */
    private SharedPreferences eventCachePrefs;

    private LogEventSender customLogEventSender;
    /**
     * Selects the delivery path in sendPendingEvents: true routes each event to
     * customLogEventSender, false to sendJSonEvent.
     */
    private boolean useCustomSender = false;

    private LocationProviderChangedReceiver locReceiver;
    private BluetoothReceiver btReceiver;
    private static LogFramework instance;

    HealthCheckManager healthCheckManager;

    /**
     * Set true only at the end of a full configure; returning early because monitoring is disabled
     * leaves it false, which makes flushPendingEvents and updateMonitoringStatus refuse to work.
     */
    private boolean configured = false;

    private LogFramework() {
        // Default constructor made private
    }

    /**
     * Builds the same map shape as sendLogEvent without sending it; params become a JSON string
     * under eventParams rather than a nested object, and null or empty params leave that key out.
     */
    public static HashMap<String, Object> buildEvent(String type, long time, HashMap<String, Object> params) {
        HashMap<String, Object> event = new HashMap<>();
        event.put("eventType", type);
        String eventDate = eventTimeFormat.format(new Date(time));
        event.put("eventDate", eventDate);
        if (params != null && !params.isEmpty()) {
            String eventParamsText = new Gson().toJson(params);
            event.put("eventParams", eventParamsText);
        }
        return event;
    }

    /**
     * Walks the directory depth-first and appends each .txt file as its name, CRLF, its content,
     * then a blank line; other files are skipped and subdirectories are entered recursively.
     */
    private void collectDirFiles(String directory, StringBuilder sb) throws IOException {
        logger.d(TAG, "parsing logs in directory " + directory);
        File dirFile = new File(directory);
        File[] contents = dirFile.listFiles();
        if (contents == null || contents.length == 0)
            return;

        // Sorting by abstract path makes the output order stable; with a.txt, b.log and folder sub
        // holding c.txt, the result is a.txt then c.txt, with b.log ignored.
        Arrays.sort(contents);
        for (File f : contents) {
            boolean isDir = f.isDirectory();
            if (isDir) {
                collectDirFiles(f.getAbsolutePath(), sb);
            } else {
                String fName = f.getName();
                if (fName.endsWith(".txt")) {
                    logger.d(TAG, "processing log file " + fName);
                    String fContent = FileUtils.readFromFile(ctx, f.getAbsolutePath());
                    sb.append(fName).append("\r\n");
                    sb.append(fContent).append("\r\n\r\n");
                }
            }
        }
    }

    /**
     * Gzips the collected text and Base64-encodes it for transport inside a JSON string; returns
     * an empty string when no .txt file was found or compression failed.
     */
    private String collectLogData(String logsDir) throws IOException {
        StringBuilder tmp = new StringBuilder();
        collectDirFiles(logsDir, tmp);

        // Any .txt file contributes at least its name line, so an empty builder means no log files
        // at all.
        if (tmp.length() == 0) {
            return "";
        }

        byte[] compressedData = null;
        try {
            compressedData = compress(tmp.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }

        String dataOut = "";
        if (compressedData != null) {
            dataOut = HttpRequest.Base64.encodeBytes(compressedData);
        }
        return dataOut;
    }

    /**
     * Lazily starts the worker thread; if the thread has quit, a new thread and handler replace
     * the old ones so posted work is never sent to a dead looper.
     */
    private Handler getBackgroundHandler() {
        if (backgroundHandlerThread == null || !backgroundHandlerThread.isAlive()) {
            backgroundHandlerThread = new HandlerThread("LogFramework Background Handler Thread");
            backgroundHandlerThread.start();
            backgroundHandler = new Handler(backgroundHandlerThread.getLooper());
        }
        return backgroundHandler;
    }
    /**
     * Creates the instance on first call; it is never reset, so all configuration and queues live
     * for the process lifetime.
     */
    public static LogFramework getInstance() {
        if (instance == null) {
            instance = new LogFramework();
        }
        return instance;
    }

    /**
     * With a null config this overload restores the config saved by an earlier configure from
     * preferences.
     */
    public void configure(Context ctx) {
        configure(ctx,null,null,false);
    }

    /**
     * Wraps the arguments into the queued event shape, serializing params to a JSON string, then
     * hands off; forceToCache decides whether the work moves to the background thread.
     */
    public void sendLogEvent(String eventType, long eventDate, HashMap<String, Object> eventParams, boolean forceToCache) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("eventType", eventType);
        String eventDateStr = eventTimeFormat.format(new Date(eventDate));
        data.put("eventDate", eventDateStr);
        if (eventParams != null && !eventParams.isEmpty()) {
            String eventParamsText = new Gson().toJson(eventParams);
            data.put("eventParams", eventParamsText);
        }
        sendLogEvent(data, forceToCache);
    }

    /**
     * Order matters here: the preferences store must exist before config is loaded or saved, the
     * logger is settled before logging further, and the enableMonitoring check gates everything
     * that schedules work or registers receivers.
     */
    public void configure(Context context, LogFrameworkConfig config, Logger logger, LogEventSender customLogEventSender, boolean isReconfigure) {

        this.logger.d(TAG, "configure V" + VERSION + ", already configured:" + configured + ", logger:" + this.logger);

        // A repeat call without isReconfigure only makes sure the file logger is in place and
        // keeps all earlier setup.
        if (configured && !isReconfigure) {
            if (this.logger == null || this.logger instanceof ConsoleLogger) {
                initFileLogger();
            }
            return;
        }

        // The application context is kept so the singleton never holds on to an Activity passed in
        // by a caller.
        this.ctx = context.getApplicationContext();

        //Cache will survice service (re-)starts and device reboots
        eventCachePrefs = ctx.getSharedPreferences("framework_events_list", Context.MODE_PRIVATE);

        Gson jsonMapper = new Gson();

        // A passed config is persisted and wins; otherwise the last saved config is restored, and
        // with neither this.config stays null.
        if (config != null) {
            //override saved config with passed values, e.g. if server endpoint changes
            saveConfig(config);
            this.config = config;
        } else {
            String configText = eventCachePrefs.getString("logframework_config", null);
            if (configText != null) {
                this.config = jsonMapper.fromJson(configText, LogFrameworkConfig.class);
            }
        }

        // A null logger argument keeps whatever logger is already set.
        if (logger != null) {
            this.logger = logger;
        }

        // Only the default console logger is swapped for the file logger; a caller-supplied logger
        // is kept.
        if (this.logger == null || this.logger instanceof ConsoleLogger) {
            //use default file logger
            initFileLogger();
        }

        // Returning here leaves configured false, so no work, receivers or lifecycle callbacks are
        // set up while monitoring is off.
        if (this.config == null || !this.config.enableMonitoring) {
            this.logger.d(TAG, "enableMonitoring = " + (this.config == null ? "null" : "false") + ", abort");
            return;
        }

        // With a custom sender the endpoint URL is never needed, so the manifest lookup below is
        // skipped.
        if (customLogEventSender != null) {
            this.customLogEventSender = customLogEventSender;
            useCustomSender = true;
        } else {
            ApplicationInfo ai = null;
            Bundle logConfigMetadata;

            PackageManager pm = ctx.getPackageManager();
            try {
                ai = pm.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                // The package name is this app's own, so NameNotFoundException is rethrown
                // unchecked instead of being declared by configure.
                throw sneakyThrow(e);
            }
            logConfigMetadata = ai.metaData;

            // Only a config without an endpoint falls back to the manifest meta-data value, which
            // is saved so later launches read it from preferences.
            if (config == null || config.endPointUrl == null) {
                if (this.config != null && this.config.endPointUrl == null) {
                    String endPointUrl = logConfigMetadata.getString("logframework_base_server_url");
                    this.config.endPointUrl = endPointUrl;
                    saveConfig(this.config);
                }
            }
        }

        // Same lazy start as getBackgroundHandler, done here so the thread exists before any
        // lifecycle event is posted.
        if (backgroundHandlerThread == null || !backgroundHandlerThread.isAlive()) {
            //main work is on background thread
            backgroundHandlerThread = new HandlerThread("LogFramework Background Handler Thread");
            backgroundHandlerThread.start();
            backgroundHandler = new Handler(backgroundHandlerThread.getLooper());
        }

        // loadMetadata returns null when nothing was saved, and sendJSonEvent checks for null
        // before merging.
        logMetadata = loadMetadata();
        // When no headers were saved the existing map, empty by default, is kept.
        HashMap<String, String> savedHeaders = loadHeaders();
        if (savedHeaders != null) {
            headers = savedHeaders;
        }
        // A null username makes sendJSonEvent substitute an empty string for the {username}
        // placeholder.
        username = loadUsername();
        this.logger.d(TAG, "metadata=" + logMetadata + ", headers:" + headers + ", username:" + username);

        //register for activities life events
        if (ctx instanceof Application) {
            this.logger.d(TAG, "context is application");
            ((Application) ctx).registerActivityLifecycleCallbacks(
                    new Application.ActivityLifecycleCallbacks() {

                        // Counting starts and stops tracks visible activities; Android starts the
                        // next activity before stopping the previous one, so switching activities
                        // never makes stopped reach started.
                        private int started = 0;
                        private int stopped = 0;
                        private boolean appActive = false;

                        // Example: first launch gives started 1, stopped 0, so APP_FOREGROUNDED is
                        // sent once; further starts while appActive is true send nothing.
                        @Override
                        public void onActivityStarted(Activity activity) {
                            started++;
                            if (started > stopped) {
                                //app comes form background or first launch
                                if (!appActive) {
                                    appActive = true;
                                    // forceToCache true moves saving and sending to the background
                                    // thread, keeping disk and network work off the main thread
                                    // that runs these callbacks.
                                    sendLogEvent("APP_FOREGROUNDED", System.currentTimeMillis(), null, true);
                                }
                            }
                        }

                        @Override
                        public void onActivityStopped(Activity activity) {
                            // Example: activity A opens B, giving started 2, then A stops, giving
                            // stopped 1, so the app stays active; when B stops too, 2 against 2
                            // sends APP_BACKGROUNDED.
                            stopped++;
                            if (started > stopped) {
                                //app comes form background or first launch
                                if (!appActive) {
                                    appActive = true;
                                    sendLogEvent("APP_FOREGROUNDED", System.currentTimeMillis(), null, true);
                                }
                            } else if (stopped >= started && appActive) {
                                appActive = false;
                                sendLogEvent("APP_BACKGROUNDED", System.currentTimeMillis(), null, true);
                            }
                        }

                        //other events are ignored
                        @Override
                        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        }

                        @Override
                        public void onActivityResumed(Activity activity) {
                        }

                        @Override
                        public void onActivityPaused(Activity activity) {
                        }

                        @Override
                        public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
                        }

                        @Override
                        public void onActivityDestroyed(Activity activity) {
                        }
                    }
            );
        }

        //start period work to collect chekup data and check device peripherials such as BLE and GPS
        PeriodicWorkRequest logHealthCheckWork =
                new PeriodicWorkRequest.Builder(CollectHealthCheckWorker.class,
                        this.config.checkWorkInterval, TimeUnit.MINUTES)
                        .addTag("COLLECT_HEALTHCHECK")
                        .build();
        // REPLACE cancels any earlier schedule under the same unique name, so each full configure
        // restarts the periodic check with the current interval; WorkManager raises intervals
        // below its 15-minute minimum.
        WorkManager.getInstance(ctx)
                .enqueueUniquePeriodicWork(
                        "COLLECT_HEALTHCHECK",
                        ExistingPeriodicWorkPolicy.REPLACE,
                        logHealthCheckWork
                );
        this.logger.d(TAG, "scheduled healthcheck work every " + this.config.checkWorkInterval + " minutes");
        // The manager is created once and kept across reconfigures.
        if (healthCheckManager == null) {
            healthCheckManager = new HealthCheckManager(this);
        }

        //register for broadcast events if enabled in configuration
        if (this.config.monitorBluetoothServices || this.config.monitorBluetoothPermissions) {
            // Register for broadcasts on BluetoothAdapter state change
            btReceiver = new BluetoothReceiver();
            // Bluetooth state broadcasts let changes be reported between periodic checks; the
            // receiver is registered as not exported so other apps cannot send to it.
            IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            ContextCompat.registerReceiver(ctx, btReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        if (this.config.monitorLocationServices || this.config.monitorLocationPermissions) {
            locReceiver = new LocationProviderChangedReceiver();
            // Location provider broadcasts serve the same purpose for GPS changes and are
            // registered as not exported as well.
            IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
            ContextCompat.registerReceiver(ctx, locReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        // Only reached after every setup step, so a true value means the queue, config and
        // background thread are all usable.
        configured = true;
        this.logger.d(TAG, "Configured, config=" + this.config);
    }

    public boolean isConfigured() {
        return configured;
    }

    public LogEventSender getCustomLogEventSender() {
        return customLogEventSender;
    }

    /**
     * Returns null before configure has run.
     */
    public SharedPreferences getCachePrefs() {
        return eventCachePrefs;
    }

    /**
     * On Android 10 and later only the active network is checked for the internet capability; on
     * older releases any connected network counts.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Network nw = connectivityManager.getActiveNetwork();
            NetworkCapabilities actNw = connectivityManager.getNetworkCapabilities(nw);
            if (actNw == null) {
                return false;
            } else
                return actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } else {
            Network[] nws = connectivityManager.getAllNetworks();
            for (Network nw : nws) {
                NetworkInfo nwInfo = connectivityManager.getNetworkInfo(nw);
                if (nwInfo != null && nwInfo.isConnected()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Returns null for a missing or empty saved value so configure can keep its current headers.
     */
    private HashMap<String, String> loadHeaders() {
        String hTxt = eventCachePrefs.getString("log_headers", null);
        logger.d(TAG, "loadHeaders, savedHeaders=" + hTxt);
        if (hTxt != null && !hTxt.isEmpty()) {
            return new Gson().fromJson(hTxt, new TypeToken<HashMap<String, String>>() {
            }.getType());
        }
        return null;
    }

    /**
     * Gson reads JSON numbers in an Object map as Double, so a saved metadata value of 5 is posted
     * back as 5.0.
     */
    private HashMap<String, Object> loadMetadata() {
        String mTxt = eventCachePrefs.getString("log_metadata", null);
        if (mTxt != null && !mTxt.isEmpty()) {
            return new Gson().fromJson(mTxt, new TypeToken<HashMap<String, Object>>() {
            }.getType());
        }
        return null;
    }

    private String loadUsername() {
        return eventCachePrefs.getString("log_username", null);
    }

    /**
     * Rewrites the whole JSON queue in preferences; synchronized on the instance like
     * sendPendingEvents, so a save never interleaves with a flush. Returns the updated list, or
     * null on any failure, including a call before configure.
     */
    private synchronized List<HashMap<String, Object>> saveEvent(HashMap<String, Object> data) {
        try {
            //Consider trimming for large amount of data
            logger.d(TAG, "save event " + data);
            String eventsJson = eventCachePrefs.getString("log_events", null);
            Gson gson = new Gson();
            List<HashMap<String, Object>> events;
            if (eventsJson == null) {
                events = new ArrayList<>();
            } else {
                events = gson.fromJson(eventsJson, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());
            }
            events.add(data);

            SharedPreferences.Editor ed = eventCachePrefs.edit();
            ed.putString("log_events", gson.toJson(events));
            // commit writes synchronously, so the flush that follows reads the new event from
            // preferences.
            ed.commit();
            return events;
        } catch (Exception ex) {
            logger.e(TAG, "error saving event:" + ex.toString(), ex);
            return null;
        }
    }

    /**
     * Posts one event as JSON and reports success only for HTTP 200 or 204; every other code, and
     * any exception, yields false so the caller keeps the event queued.
     */
    private boolean sendJSonEvent(HashMap<String, Object> event) throws UnsupportedEncodingException {
        // The {username} placeholder is replaced by the URL-encoded name; for example a name "a b"
        // becomes "a+b", and a null name becomes an empty segment.
        String endpointUrl = this.config.endPointUrl.replace("{username}",
                this.username == null ? "" : URLEncoder.encode(this.username, StandardCharsets.UTF_8.toString()));
        HttpRequest request = new HttpRequest(endpointUrl, "POST");
        try {
            request.acceptJson()
                    .contentType("application/json")
                    .connectTimeout(TIMEDOUT)
                    .readTimeout(TIMEDOUT);
            HashMap<String, Object> data = new HashMap<>();
            // Event fields are copied first and metadata second, so a shared key takes the
            // metadata value.
            data.putAll(event);
            if (logMetadata != null && !logMetadata.isEmpty()) {
                data.putAll(logMetadata);
            }
            if (headers != null && !headers.isEmpty()) {
                request.headers(headers);
            }
            String jsonStr = new Gson().toJson(data);
            request.send(jsonStr);
            int respCode = request.code();
            if (respCode == HttpURLConnection.HTTP_OK || respCode == HttpURLConnection.HTTP_NO_CONTENT) {
                return true;
            } else {
                logger.e(TAG, "Error sending request to server:" + endpointUrl + ", ->" + respCode + ", " + request.body());
                return false;
            }
        } catch (Exception ex) {
            logger.e(TAG, "Error sending request to server:" + this.config.endPointUrl + ", ->" + ex.toString());
        }
        return false;
    }

    /**
     * The Base64 gzip payload travels as key p3 inside the eventParams JSON string, and with
     * forceToCache false it is saved and sent on the calling thread.
     */
    private void sendLogs(String logData) {
        HashMap<String, Object> eventParams = new HashMap<>();
        eventParams.put("p3", logData);
        sendLogEvent("APP_LOGS", System.currentTimeMillis(), eventParams, false);
    }

    public void clearNotification(int notificationId) {
        try {
            NotificationManagerCompat notMgr = NotificationManagerCompat.from(ctx);
            notMgr.cancel(notificationId);
        } catch (Throwable ex) {
            logger.w(TAG, "error canceling notification:" + ex, ex);
        }
    }

    /**
     * Holds the whole text and its compressed form in memory; on Android getBytes uses the UTF-8
     * default charset.
     */
    byte[] compress(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(text.length());
        OutputStream gzip = new GZIPOutputStream(out);
        gzip.write(text.getBytes());
        // Closing the gzip stream writes the trailer; reading the bytes before this would give an
        // incomplete archive.
        gzip.close();
        byte[] compressed = out.toByteArray();
        out.close();
        return compressed;
    }

    public void configure(Context ctx, LogFrameworkConfig config, Logger logger, boolean isReconfigure) {
        configure(ctx, config, logger, null, isReconfigure);
    }

    /**
     * Deletes only .txt files directly inside the directory; unlike collectDirFiles it does not
     * descend into subdirectories, and count reflects files it tried to delete.
     */
    public void deleteLogFiles(String logsDir) {
        logger.d(TAG, "deleting log files from " + logsDir);
        File dirFile = new File(logsDir);
        File[] contents = dirFile.listFiles();
        if (contents == null || contents.length == 0) {
            logger.d(TAG, "No log files to delete");
            return;
        }

        int count = 0;
        for (File f : contents) {
            String fName = f.getName();
            if (fName.endsWith(".txt")) {
                f.delete();
                count++;
            }
        }
        logger.d(TAG, "Deleted " + count + " log files");
    }

    /**
     * Passing null switches delivery back to the HTTP path.
     */
    public void enableCustomLogEventSender(LogEventSender customLogEventSender) {
        this.customLogEventSender = customLogEventSender;
        if (customLogEventSender != null) {
            useCustomSender = true;
        } else {
            useCustomSender = false;
        }
    }

    /**
     * Passing null makes sendPendingEvents reload the queue from preferences, so events saved by
     * any thread are included.
     */
    public void flushPendingEvents() {
        if (!configured || this.config == null || !this.config.enableMonitoring) {
            logger.w(TAG, "not enabled, not sending monitoring events");
            return;
        }
        sendPendingEvents(null);
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }
    /**
     * Null until a full configure with monitoring enabled has run.
     */
    public HealthCheckManager getHealthCheckManager() { return healthCheckManager; }

    public String getUsername() {
        return username;
    }

    /**
     * Chooses external app storage when mounted, else internal storage, and sets up the static
     * file logger with a 256 times 16384 byte limit, that is 4,194,304 bytes. Needs ctx, so it
     * only runs after configure has set it.
     */
    public void initFileLogger() {
        File logDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            logDir = new File(ctx.getExternalFilesDir(""), "app_logs/logframework");
            if (!logDir.exists()) {
                logDir.mkdirs();
            }
        } else {
            logDir = new File(ctx.getFilesDir(), "app_logs/logframework");
        }
        Log.d("LogFrameworkDemoApp", "log dir:" + logDir.getAbsolutePath());

        life.fairconnect.logframework.utils.logger.Logger.minLevel = Log.VERBOSE;
        life.fairconnect.logframework.utils.logger.Logger.logToBuffer = true;
        life.fairconnect.logframework.utils.logger.Logger.enabled = true;
        // The .txt suffix matches the filter used by collectDirFiles and deleteLogFiles, which
        // lets sendAppLogs pick these files up.
        ExtendedFileFormatter formatter = new ExtendedFileFormatter(null, "yyyy-MM", ".txt");
        life.fairconnect.logframework.utils.logger.Logger.initFLogger(
                ctx,
                true,
                true,
                logDir,
                256 * 16384L,
                formatter
        );

        // Adapter that forwards every level, with and without a throwable, to the static file
        // logger configured above.
        logger = new Logger() {
            @Override
            public void d(String tag, String text) {
                life.fairconnect.logframework.utils.logger.Logger.d(tag, text);
            }

            @Override
            public void e(String tag, String text) {
                life.fairconnect.logframework.utils.logger.Logger.e(tag, text);
            }

            @Override
            public void f(String tag, String text) {
                life.fairconnect.logframework.utils.logger.Logger.f(tag, text);
            }

            @Override
            public void i(String tag, String text) {
                life.fairconnect.logframework.utils.logger.Logger.i(tag, text);
            }

            @Override
            public void v(String tag, String text) {
                life.fairconnect.logframework.utils.logger.Logger.v(tag, text);
            }

            @Override
            public void w(String tag, String text) {
                life.fairconnect.logframework.utils.logger.Logger.w(tag, text);
            }

            @Override
            public void d(String tag, String text, Throwable ex) {
                life.fairconnect.logframework.utils.logger.Logger.d(tag, text, ex);
            }

            @Override
            public void e(String tag, String text, Throwable ex) {
                life.fairconnect.logframework.utils.logger.Logger.e(tag, text, ex);
            }

            @Override
            public void f(String tag, String text, Throwable ex) {
                life.fairconnect.logframework.utils.logger.Logger.f(tag, text, ex);
            }

            @Override
            public void i(String tag, String text, Throwable ex) {
                life.fairconnect.logframework.utils.logger.Logger.i(tag, text, ex);
            }

            @Override
            public void v(String tag, String text, Throwable ex) {
                life.fairconnect.logframework.utils.logger.Logger.v(tag, text, ex);
            }

            @Override
            public void w(String tag, String text, Throwable ex) {
                life.fairconnect.logframework.utils.logger.Logger.w(tag, text, ex);
            }
        };
    }

    /**
     * Posts a test notification only when showDebugNotification is set; the id is random in 1973
     * to 11972, because nextInt(10000) gives 0 to 9999 and 1973 is added.
     */
    public void postDebugNotification() {
        if (this.config != null && this.config.showDebugNotification) {

            Intent notificationIntent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            PendingIntent contentIntent = PendingIntent.getActivity(ctx.getApplicationContext(),
                    0, notificationIntent, PendingIntent.FLAG_MUTABLE);
            NotificationManagerCompat notMgr = NotificationManagerCompat.from(ctx);
            // Channels exist from Android 8; creating one with the same id again does not add a
            // second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //register notification channel if does nto exist
                NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel channel = new NotificationChannel(TAG, TAG,
                        NotificationManager.IMPORTANCE_DEFAULT);
                nm.createNotificationChannel(channel);
            }
            Notification n = new NotificationCompat.Builder(ctx, TAG)
                    .setContentIntent(contentIntent)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle("Work done!")
                    .setContentText("Check executed at " + new Date())
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .build();

            int notificationId = new Random(System.currentTimeMillis()).nextInt(10000) + 1973;
            // The notification is built first, but nothing is posted without the notification
            // permission.
            if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                LogFramework.getInstance().logger.w(TAG, "no permission for notification!");
                return;
            }
            notMgr.notify(notificationId, n);
        } else {
            logger.d(TAG, "showDebugNotification is off, skip");
        }
    }

    /**
     * Needs eventCachePrefs, so it only works after configure has opened the store; commit writes
     * synchronously.
     */
    public void saveConfig(LogFrameworkConfig config) {
        Gson jsonMapper = new Gson();
        String configText = jsonMapper.toJson(config);
        eventCachePrefs.edit().putString("logframework_config", configText).commit();
    }

    /**
     * Resolves the relative directory with the same external or internal choice as initFileLogger,
     * then queues the compressed logs as one APP_LOGS event. Throws when the directory is missing
     * or holds no .txt data.
     */
    public void sendAppLogs(String logsDir) throws Exception {
        File logDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            logDir = new File(ctx.getExternalFilesDir(""), logsDir);
        } else {
            logDir = new File(ctx.getFilesDir(), logsDir);
        }
        logger.d(TAG, "log dir:" + logDir.getAbsolutePath());
        if (!logDir.exists()) {
            throw new Exception("No logdir found");
        }
        // The files are deleted after sendLogs returns, whatever the upload outcome.
        String logData = collectLogData(logDir.getAbsolutePath());
        if (logData != null && !logData.isEmpty()) {
            sendLogs(logData);
            //clean up test log files
            deleteLogFiles(logDir.getAbsolutePath());
        } else {
            throw new Exception("No log data found");
        }
    }

    /**
     * Sends from the head of the queue and removes each event only after success, stopping at the
     * first failure so order is kept. A non-null list is used as given and its remainder is
     * written over the saved queue.
     */
    public synchronized void sendPendingEvents(List<HashMap<String, Object>> events) {
        logger.d(TAG, "sending pending events:" + (events == null ? "null" : events.size()) + ", on thread " + Thread.currentThread() + ", useCustomSender=" + useCustomSender);

        try {
            // Without a network nothing is attempted and the saved queue stays unchanged.
            if (!isNetworkAvailable()) {
                logger.d(TAG, "No network, skip sending events");
            } else {
                Gson gson = new Gson();
                if (events == null) {
                    String eventsJson = eventCachePrefs.getString("log_events", null);
                    if (eventsJson == null) {
                        events = new ArrayList<>();
                    } else {
                        events = gson.fromJson(eventsJson, new TypeToken<List<HashMap<String, Object>>>() {
                        }.getType());
                    }
                }

                if (events != null && events.size() > 0) {
                    while (events.size() > 0) {
                        HashMap<String, Object> event = events.get(0);
                        logger.d(TAG, "Events left:" + events.size() + ". Sending event " + event);
                        if (useCustomSender) {
                            // A false result from either sender stops the loop and keeps the
                            // event at the head for the next flush.
                            boolean result = customLogEventSender.sendLogEvent(event);
                            if (!result) {
                                return;
                            }
                        } else if (!sendJSonEvent(event)) {
                            return;
                        }
                        // Persisting after each success means a crash mid-flush resends at most
                        // the one event in flight.
                        events.remove(0);
                        SharedPreferences.Editor ed = eventCachePrefs.edit();
                        ed.putString("log_events", gson.toJson(events));
                        ed.commit();
                    }
                } else {
                    logger.d(TAG, "No pending events left to send");
                }
            }
        } catch (Exception ex) {
            logger.e(TAG, "Error sending Pending events:" + ex.toString(), ex);
        } finally {
            logger.d(TAG, "sending pending events finished");
        }
    }

    /**
     * Always saves before flushing, so an event that fails to send is already persisted. With
     * forceToCache false the calling thread does the disk and network work.
     */
    public void sendLogEvent(HashMap<String, Object> data, boolean forceToCache) { //but keep calling thread
        if (forceToCache) {
            //do on async thread
            getBackgroundHandler().post(() -> {
                saveEvent(data);
                //only after saved to cache
                flushPendingEvents();
            });
        } else {
            saveEvent(data);
            //only after saved to cache
            flushPendingEvents();
        }
    }

    /**
     * Persisted and applied at once; the next POST, including one already queued, carries the new
     * headers.
     */
    public void setHeaders(HashMap<String, String> headers) {
        Gson gson = new Gson();
        SharedPreferences.Editor ed = eventCachePrefs.edit();
        String asJson = gson.toJson(headers);
        String logMsg = "setHeaders ->" + asJson + ",passed:" + headers;
        ed.putString("log_headers", asJson).commit();
        this.headers = headers;
        logger.d(TAG, logMsg);
    }

    //metadata is attached to every event sent to server
    public void setLogMetadata(HashMap<String, Object> logMetadata) {
        Gson gson = new Gson();
        //make persist
        eventCachePrefs.edit().putString("log_metadata", gson.toJson(logMetadata)).commit();
        this.logMetadata = logMetadata;
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    /**
     * SharedPreferences treats a null string as removal, so a null username clears the stored name
     * as well.
     */
    public void setUsername(String username) {
        //make persist
        eventCachePrefs.edit().putString("log_username", username).commit();
        this.username = username;
    }

    /**
     * Resolves icons by resource name in the app package, falling back to ic_notification when a
     * name is unknown; getIdentifier returns 0 rather than throwing for a missing name. Every
     * error is caught and logged so monitoring continues.
     */
    public void showAlertNotification(NotificationConfig config) {
        try {
            Intent notificationIntent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            PendingIntent contentIntent = PendingIntent.getActivity(ctx.getApplicationContext(),
                    0, notificationIntent, PendingIntent.FLAG_MUTABLE);
            NotificationManagerCompat notMgr = NotificationManagerCompat.from(ctx);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //register notification channel if does nto exist
                NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel channel = new NotificationChannel(TAG, TAG,
                        NotificationManager.IMPORTANCE_DEFAULT);
                nm.createNotificationChannel(channel);
            }

            int iconResId = ctx.getResources().getIdentifier("ic_notification", "drawable", ctx.getPackageName());
            if (config.iconId != null && !config.iconId.isEmpty()) {
                try {
                    int resId = ctx.getResources().getIdentifier(config.iconId, "drawable", ctx.getPackageName());
                    if (resId != 0) {
                        iconResId = resId;
                    } else {
                        iconResId = ctx.getResources().getIdentifier("ic_notification", "drawable", ctx.getPackageName());
                    }
                } catch (Throwable ex) {
                    logger.w(TAG, "error getting iconId from " + config.iconId + ":" + ex, ex);
                    iconResId = ctx.getResources().getIdentifier("ic_notification", "drawable", ctx.getPackageName());
                }
            }
            int largeIconRes = 0;
            // A large icon is used only when its name resolves to a nonzero resource id.
            if (config.largeIconId != null && !config.largeIconId.isEmpty()) {
                try {
                    largeIconRes = ctx.getResources().getIdentifier(config.largeIconId, "drawable", ctx.getPackageName());
                } catch (Throwable ex) {
                    logger.w(TAG, "error getting largeIconId from " + config.largeIconId + ":" + ex, ex);
                }
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, TAG)
                    .setContentIntent(contentIntent)
                    .setSmallIcon(iconResId)
                    .setContentTitle(config.title)
                    .setContentText(config.message)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(config.message).setBigContentTitle(config.title))
                    .setPriority(Notification.PRIORITY_DEFAULT);
            if (largeIconRes != 0) {
                Bitmap largeIcon = BitmapFactory.decodeResource(ctx.getResources(), largeIconRes);
                builder.setLargeIcon(largeIcon);
            }
            // A color of 0 means none and leaves the default color.
            if (config.iconColor != 0) {
                builder.setColor(config.iconColor);
            }

            // A nonzero config id gives a stable notification id, which clearNotification needs to
            // remove it later; with id 0 each call posts under a new random id.
            int notificationId = new Random(System.currentTimeMillis()).nextInt(10000) + 1973;
            if (config.id != 0) {
                notificationId = config.id;
            }

            if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                LogFramework.getInstance().logger.w(TAG, "no permission for notification!");
                return;
            }
            logger.d(TAG, "show alert notification " + notificationId + ": " + config.title);
            notMgr.notify(notificationId, builder.build());
        } catch (Throwable ex) {
            logger.w(TAG, "error showing alert notification:" + ex, ex);
        }
    }

    //handles general monitoring tasks here.
    public void updateMonitoringStatus() {

        // Runs before the enabled check, so the debug notification can appear even when monitoring
        // is off.
        postDebugNotification();

        if (!configured || this.config == null || !this.config.enableMonitoring) {
            logger.w(TAG, "not enabled, not updating monitoring events");
            return;
        }

        // notifErrorCode adds one flag per failing check: 1 Bluetooth off, 2 Bluetooth permission,
        // 4 activity recognition, 8 battery optimisation, 16 GPS off, 32 location permission.
        // Bluetooth and GPS both off give 17.
        NotificationConfig notifErrorConfig = null;
        int notifErrorCode = 0;
        int currentStatus;
        int savedStatus;
        if (this.config.monitorNotificationsPermissions) {
            // Before Android 13 there is no runtime notification permission, so it counts as
            // granted.
            int notifPermissionsGranted = PackageManager.PERMISSION_GRANTED;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notifPermissionsGranted = ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS);
            }

            // The stored value starts at Integer.MIN_VALUE, which no permission result can equal,
            // so the first check after install always sends an event.
            savedStatus = eventCachePrefs.getInt("notif_permissions", Integer.MIN_VALUE);
            if (savedStatus != notifPermissionsGranted) {
                eventCachePrefs.edit().putInt("notif_permissions", notifPermissionsGranted).commit();
                String nEventName = "NOTIFICATIONS_OFF";
                if (notifPermissionsGranted == PackageManager.PERMISSION_GRANTED) {
                    nEventName = "NOTIFICATIONS_ON";
                }
                sendLogEvent(nEventName, System.currentTimeMillis(), null, false);
            }
        }

        if (this.config.monitorBluetoothServices) {
            // The -1 default matches neither 0 nor 1, so the first check after install always
            // sends BT_ON or BT_OFF.
            savedStatus = eventCachePrefs.getInt("bluetooth_status", -1);
            // getDefaultAdapter() returns null on devices without Bluetooth, which counts as off.
            BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
            boolean newBTOnValue = btAdapter != null && btAdapter.isEnabled();
            currentStatus = newBTOnValue ? 1 : 0;
            if (savedStatus != currentStatus) {
                eventCachePrefs.edit().putInt("bluetooth_status", currentStatus).commit();
                String eventName = "BT_OFF";
                if (newBTOnValue)
                    eventName = "BT_ON";
                sendLogEvent(eventName, System.currentTimeMillis(), null, false);
            }
            if (this.config.btOffNotification != null) {
                if (currentStatus != 1) {
                    notifErrorCode++;
                    notifErrorConfig = this.config.btOffNotification;
                    showAlertNotification(notifErrorConfig);
                } else {
                    clearNotification(this.config.btOffNotification.id);
                }
            }
        }

        if (this.config.monitorBluetoothPermissions) {
            int btPermissionsGranted = PackageManager.PERMISSION_GRANTED;
            // BLUETOOTH_CONNECT is a runtime permission only from Android 12, so earlier releases
            // count as granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                btPermissionsGranted = ContextCompat.checkSelfPermission(ctx, Manifest.permission.BLUETOOTH_CONNECT);
            }

            savedStatus = eventCachePrefs.getInt("bluetooth_permissions", Integer.MIN_VALUE);
            if (savedStatus != btPermissionsGranted) {
                eventCachePrefs.edit().putInt("bluetooth_permissions", btPermissionsGranted).commit();
                String nEventName = "BT_PERMISSIONS_OFF";
                if (btPermissionsGranted == PackageManager.PERMISSION_GRANTED) {
                    nEventName = "BT_PERMISSIONS_ON";
                }
                sendLogEvent(nEventName, System.currentTimeMillis(), null, false);
            }
            if (this.config.btPermissionsNotification != null) {
                if (btPermissionsGranted == PackageManager.PERMISSION_GRANTED) {
                    clearNotification(this.config.btPermissionsNotification.id);
                } else {
                    notifErrorCode += 2;
                    notifErrorConfig = this.config.btPermissionsNotification;
                    showAlertNotification(notifErrorConfig);
                }
            }
        }

        if (this.config.monitorActivitiesPermissions) {
            int activityRecognitionGranted = PackageManager.PERMISSION_GRANTED;

            // ACTIVITY_RECOGNITION is a runtime permission only from Android 10, so earlier
            // releases count as granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activityRecognitionGranted = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACTIVITY_RECOGNITION);
            }

            savedStatus = eventCachePrefs.getInt("fitness_permissions", Integer.MIN_VALUE);
            if (savedStatus != activityRecognitionGranted) {
                eventCachePrefs.edit().putInt("fitness_permissions", activityRecognitionGranted).commit();
                String nEventName = "ACTIVITIES_PERMISSIONS_OFF";
                if (activityRecognitionGranted == PackageManager.PERMISSION_GRANTED) {
                    nEventName = "ACTIVITIES_PERMISSIONS_ON";
                }
                sendLogEvent(nEventName, System.currentTimeMillis(), null, false);
            }
            if (this.config.activitiesPermissionsNotification != null) {
                if (activityRecognitionGranted == PackageManager.PERMISSION_GRANTED) {
                    clearNotification(this.config.activitiesPermissionsNotification.id);
                } else {
                    notifErrorCode += 4;
                    notifErrorConfig = this.config.activitiesPermissionsNotification;
                    showAlertNotification(notifErrorConfig);
                }
            }
        }

        if (this.config.monitorBattery) {
            // Stored as 1 when the app is exempt from battery optimisation and 0 otherwise; the -1
            // default forces the first event.
            savedStatus = eventCachePrefs.getInt("background_permissions", -1);
            String packageName = ctx.getPackageName();
            PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
            boolean newBackgroundOnValue = pm.isIgnoringBatteryOptimizations(packageName);
            currentStatus = newBackgroundOnValue ? 1 : 0;
            if (savedStatus != currentStatus) {
                eventCachePrefs.edit().putInt("background_permissions", currentStatus).commit();
                String nEventName = "BACKGROUND_EXECUTION_OFF";
                if (currentStatus == 1) {
                    nEventName = "BACKGROUND_EXECUTION_ON";
                }
                sendLogEvent(nEventName, System.currentTimeMillis(), null, false);
            }

            if (this.config.batteryPermissionNotification != null) {
                if (currentStatus == 1) {
                    clearNotification(this.config.batteryPermissionNotification.id);
                } else {
                    notifErrorCode += 8;
                    notifErrorConfig = this.config.batteryPermissionNotification;
                    showAlertNotification(notifErrorConfig);
                }
            }
        }

        if (this.config.monitorLocationServices) {
            // GPS on or off is saved as 1 or 0 and compared with the last run, with -1 forcing the
            // first event.
            savedStatus = eventCachePrefs.getInt("gps_status", -1);
            LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
            boolean newGPSOnValue = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            currentStatus = newGPSOnValue ? 1 : 0;
            if (savedStatus != currentStatus) {
                eventCachePrefs.edit().putInt("gps_status", currentStatus).commit();
                String eventName = "GPS_OFF";
                if (currentStatus == 1)
                    eventName = "GPS_ON";
                sendLogEvent(eventName, System.currentTimeMillis(), null, false);
            }

            if (this.config.gpsOffNotification != null) {
                if (currentStatus == 1) {
                    clearNotification(this.config.gpsOffNotification.id);
                } else {
                    notifErrorCode += 16;
                    notifErrorConfig = this.config.gpsOffNotification;
                    showAlertNotification(notifErrorConfig);
                }
            }
        }

        if (this.config.monitorLocationPermissions) {
            // The mask is 3 when background location is granted on Android 10 and later, or fine
            // location on older releases; 4 when only fine location is granted; 0 when neither. It
            // is sent as p1 whenever it changes.
            int prevMask = eventCachePrefs.getInt("loc_perm_mask", -1);
            int finePermissionGranted = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION);
            int locPermissionsGranted = finePermissionGranted;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                locPermissionsGranted = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            }
            int curMask = 0;
            if (locPermissionsGranted == PackageManager.PERMISSION_GRANTED) {
                curMask = 3;  //full location access
            } else if (finePermissionGranted == PackageManager.PERMISSION_GRANTED) {
                curMask = 4;  //no background geofencing
            }
            if (prevMask != curMask) {
                HashMap<String, Object> eventParams = new HashMap<>();
                eventParams.put("p1", curMask);
                eventCachePrefs.edit().putInt("loc_perm_mask", curMask).commit();
                sendLogEvent("LOCATION_PERMISSIONS", System.currentTimeMillis(), eventParams, false);
            }
            if (this.config.gpsPermissionsNotification != null) {
                if (curMask == 3) {
                    clearNotification(this.config.gpsPermissionsNotification.id);
                } else {
                    notifErrorCode += 32;
                    notifErrorConfig = this.config.gpsPermissionsNotification;
                    showAlertNotification(notifErrorConfig);
                }
            }
        }

        logger.d(TAG, "notifErrorCode=" + notifErrorCode + ", notifErrorConfig=" + notifErrorConfig);

        // After all checks, the notification of the last failing check in the order above is
        // posted again.
        if (notifErrorCode > 0 && notifErrorConfig != null) {
            showAlertNotification(notifErrorConfig);
        }
        // Each changed status already flushed through sendLogEvent; this final flush also retries
        // queued events when nothing changed.
        flushPendingEvents();
    }

    /**
     * Runs the checks on the background thread; finishing the PendingResult in finally ends the
     * broadcast even if a check throws.
     */
    public void updateMonitoringStatusAsync(BroadcastReceiver.PendingResult pendingResult) {
        //do on async thread
        getBackgroundHandler().post(() -> {
            try {
                updateMonitoringStatus();
            } finally {
                if (pendingResult != null) {
                    logger.d(TAG, "monitoring updates from boradcast completed");
                    pendingResult.finish();
                }
            }
        });
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler asks for no
        // declaration, while the erased cast rethrows the original checked exception unchanged;
        // the return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
