/*
 * Tests LogFramework end to end against a fresh BackendStub per test: event posting with headers,
 * metadata and username, caching and in-order flushing when sending fails, a custom sender,
 * Bluetooth and permission monitoring with its alert, health-check alarms and app log upload.
 * setUp clears the private static instance by reflection, so getInstance builds a new singleton
 * that each test configures itself. WorkManager's executor only collects jobs in heldWork, so
 * periodic work runs when a test calls it. The events helper parses each request under the events
 * path and filters by eventType, and await polls for work done off the main thread.
 */
package life.fairconnect.logframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.work.Configuration;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPInputStream;

import backendstub.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class LogFrameworkTest {
    private Application app;
    private BackendStub stub;
    private LogFramework lf;
    private final List<Runnable> heldWork = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the periodic work runs when a test runs heldWork, not inside configure
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(heldWork::add).build());
        // The active network is given the INTERNET capability, so connectivity checks see a
        // connection.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        // Nulls the static singleton field; without this a configuration from an earlier test
        // would carry over.
        Field instance = LogFramework.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        lf = LogFramework.getInstance();
        stub = BackendStub.start();
    }

    @After
    public void tearDown() {
        // Each test starts its own stub, so it is closed after every test.
        stub.close();
    }

    private LogFrameworkConfig config(String endPointUrl, boolean monitorBluetooth) {
        // The endpoint is the second argument and the Bluetooth flag the fourth; every other flag
        // stays false.
        return new LogFrameworkConfig(true, endPointUrl, false, monitorBluetooth, false, false, false, false,
                false, 0, 15, false, null, null, null, null, null, null);
    }

    private String endpoint() {
        // {username} is replaced by the URL-encoded username, so a space becomes "+"; with no
        // username set it becomes empty, giving "/logframework/events/".
        return stub.baseUrl() + "/logframework/events/{username}";
    }

    private List<JsonObject> events(String type) {
        List<JsonObject> found = new ArrayList<>();
        // Iterates over a copy, because the stub may still be adding requests.
        for (BackendStub.Request r : new ArrayList<>(stub.received)) {
            if (!r.path.startsWith("/logframework/events/")) {
                continue;
            }
            // Bodies that do not parse give null, so those requests are skipped instead of
            // throwing.
            JsonObject event = new Gson().fromJson(r.body, JsonObject.class);
            if (event != null && event.has("eventType") && event.get("eventType").getAsString().equals(type)) {
                found.add(event);
            }
        }
        return found;
    }

    /** Work on the framework's background thread: waits until the condition holds. */
    private void await(String what, BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms give up after about 10 s with the given message.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(what);
    }

    private JsonObject awaitEvent(String type) throws InterruptedException {
        await("no " + type + " event arrived", () -> !events(type).isEmpty());
        return events(type).get(0);
    }

    private static String gunzipBase64(String data) throws Exception {
        // The MIME decoder accepts line breaks inside the Base64 text.
        byte[] bytes = java.util.Base64.getMimeDecoder().decode(data);
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void configuredEventReachesTheEndpointWithHeadersMetadataAndUsername() throws Exception {
        lf.configure(app, config(endpoint(), false), null, false);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer abc");
        lf.setHeaders(headers);
        HashMap<String, Object> metadata = new HashMap<>();
        metadata.put("phoneId", "phone-7");
        lf.setLogMetadata(metadata);
        lf.setUsername("ann marie");
        HashMap<String, Object> params = new HashMap<>();
        params.put("p1", 3);

        // No waiting follows, so the POST must finish before sendLogEvent returns, and the cache
        // is left empty ("[]").
        lf.sendLogEvent("LAUNCHED", 0L, params, false);

        assertEquals(1, stub.received.size());
        BackendStub.Request request = stub.received.get(0);
        assertEquals("POST", request.method);
        assertEquals("/logframework/events/ann+marie", request.path);
        assertEquals("Bearer abc", request.header("Authorization"));
        assertEquals("application/json", request.header("Content-Type"));
        JsonObject event = events("LAUNCHED").get(0);
        assertEquals("phone-7", event.get("phoneId").getAsString());
        // eventParams travels as a JSON string holding the encoded map, not as a nested object.
        assertEquals("{\"p1\":3}", event.get("eventParams").getAsString());
        assertEquals("[]", lf.getCachePrefs().getString("log_events", null));
    }

    @Test
    public void eventsSentWhileTheEndpointFailsStayCachedAndGoInOrderWithTheNextFlush() throws Exception {
        lf.configure(app, config(stub.baseUrl() + "/nowhere", false), null, false);
        // Each send tries the endpoint and stops at the first refused event, which stays first in
        // the cache, so BT_OFF is tried twice and BT_ON never reaches "/nowhere".
        lf.sendLogEvent("BT_OFF", 1000L, null, false);
        lf.sendLogEvent("BT_ON", 2000L, null, false);
        assertTrue(events("BT_OFF").isEmpty());
        assertTrue(lf.getCachePrefs().getString("log_events", "").contains("BT_ON"));

        lf.configure(app, config(endpoint(), false), null, true);
        // After the reconfiguration, the flush posts both cached events in their original order to
        // the working endpoint.
        lf.flushPendingEvents();

        // each flush stops at the first refused event and keeps it at the head
        List<String> tried = new ArrayList<>();
        for (BackendStub.Request r : stub.received) {
            tried.add(r.path + " " + new Gson().fromJson(r.body, JsonObject.class).get("eventType").getAsString());
        }
        assertEquals(List.of("/nowhere BT_OFF", "/nowhere BT_OFF",
                "/logframework/events/ BT_OFF", "/logframework/events/ BT_ON"), tried);
        assertEquals("[]", lf.getCachePrefs().getString("log_events", null));
    }

    @Test
    public void customSenderReceivesEventsAndKeepsThoseItRefuses() {
        List<Map<String, Object>> sent = new ArrayList<>();
        boolean[] accept = {false};
        // Returning false refuses an event; the refused GPS_OFF stays cached and goes out ahead of
        // GPS_ON once the sender accepts.
        lf.configure(app, config(null, false), null, event -> {
            if (accept[0]) {
                sent.add(event);
            }
            return accept[0];
        }, false);

        lf.sendLogEvent("GPS_OFF", 0L, null, false);
        assertTrue(sent.isEmpty());
        accept[0] = true;
        lf.sendLogEvent("GPS_ON", 0L, null, false);

        assertEquals(2, sent.size());
        assertEquals("GPS_OFF", sent.get(0).get("eventType"));
        assertEquals("GPS_ON", sent.get(1).get("eventType"));
        // With a null endpoint and a sender given, nothing is sent over HTTP.
        assertTrue(stub.received.isEmpty());
    }

    @Test
    public void periodicWorkAndBluetoothBroadcastReportEachChangedStateOnceWithItsAlert() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        LogFrameworkConfig config = config(endpoint(), true);
        config.setBtOffNotification(new NotificationConfig(77, "Bluetooth is off", "Turn it on", null, null, 0));
        lf.configure(app, config, null, false);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // configure queues exactly one job; running it reports the enabled adapter once as BT_ON.
        assertEquals(1, heldWork.size());
        heldWork.remove(0).run();
        assertEquals(1, events("BT_ON").size());

        shadowOf(adapter).setEnabled(false);
        // The state broadcast is handled off the main thread, so the test waits for alert 77
        // instead of checking at once.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        await("no alert", () -> shadowOf(notifications).getNotification(77) != null);
        Notification alert = shadowOf(notifications).getNotification(77);
        assertEquals("Bluetooth is off", alert.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Turn it on", alert.extras.getString(Notification.EXTRA_TEXT));
        // A status check after the broadcast must not repeat BT_OFF: a state is reported only when
        // it changes.
        lf.updateMonitoringStatus();

        assertEquals(1, events("BT_OFF").size());
        assertEquals(1, events("BT_ON").size());

        shadowOf(adapter).setEnabled(true);
        // Turning the adapter back on yields a second BT_ON and removes the alert.
        lf.updateMonitoringStatus();
        assertEquals(2, events("BT_ON").size());
        assertEquals(null, shadowOf(notifications).getNotification(77));
    }

    @Test
    public void permissionsDeniedAtTheFirstCheckAreReportedOff() {
        // Robolectric denies permissions that were not granted, so with the sixth to eighth flags
        // set, the first check must report each of these as off.
        lf.configure(app, new LogFrameworkConfig(true, endpoint(), false, false, false, true, true, true,
                false, 0, 15, false, null, null, null, null, null, null), null, false);
        lf.updateMonitoringStatus();
        assertEquals(1, events("NOTIFICATIONS_OFF").size());
        assertEquals(1, events("BT_PERMISSIONS_OFF").size());
        assertEquals(1, events("ACTIVITIES_PERMISSIONS_OFF").size());
    }

    @Test
    public void healthCheckAlarmsCollectASampleAndSendTheStoredSamples() throws Exception {
        lf.configure(app, config(endpoint(), false), null, false);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm collect = null;
        ShadowAlarmManager.ScheduledAlarm send = null;
        // Finds the two alarms that configure scheduled by their intent actions.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            String action = shadowOf(alarm.operation).getSavedIntent().getAction();
            if ("INFOMOBILITY_HEALTHCHECK".equals(action)) {
                collect = alarm;
            } else if ("INFOMOBILITY_SEND_HEALTHCHECK".equals(action)) {
                send = alarm;
            }
        }

        alarms.fireAlarm(collect);
        shadowOf(Looper.getMainLooper()).idle();
        File samples = new File(app.getFilesDir(), "healthcheck.txt");
        String csv = new String(java.nio.file.Files.readAllBytes(samples.toPath()), StandardCharsets.UTF_8);
        // Robolectric hands the alarm to the manifest receiver and to the one the manager
        // registers, so there may be two rows
        assertTrue(csv, csv.matches("(\\d+,900(,-?\\d+){13}\r\n)+"));

        // The send alarm gzips and Base64-encodes the file into p3 of a HEALTHCHECK_TRIGGER event,
        // then deletes the file.
        alarms.fireAlarm(send);
        JsonObject event = awaitEvent("HEALTHCHECK_TRIGGER");

        String p3 = new Gson().fromJson(event.get("eventParams").getAsString(), JsonObject.class).get("p3").getAsString();
        assertEquals(csv, gunzipBase64(p3));
        assertFalse(samples.exists());
    }

    @Test
    public void appLogsAreSentBeforeTheirFilesAreDeleted() throws Exception {
        lf.configure(app, config(endpoint(), false), null, false);
        // Log files sit under external files when media is mounted, otherwise under internal
        // files.
        File base = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? app.getExternalFilesDir("") : app.getFilesDir();
        File logDir = new File(base, "app_logs/logframework");

        lf.sendAppLogs("app_logs/logframework");

        JsonObject event = events("APP_LOGS").get(0);
        String p3 = new Gson().fromJson(event.get("eventParams").getAsString(), JsonObject.class).get("p3").getAsString();
        String logs = gunzipBase64(p3);
        // The configure call logged this line; it must be in the upload and in no file left
        // afterwards.
        assertTrue(logs, logs.contains("Configured, config="));
        for (File f : logDir.listFiles()) {
            String left = new String(java.nio.file.Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            assertFalse(left, left.contains("Configured, config="));
        }
    }
}
