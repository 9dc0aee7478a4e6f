/*
 * Plays a Flutter host for MelnebexSdkPlugin under Robolectric. It grants location and enables
 * GPS, sends a battery broadcast, and points DriveKit at a local BackendStub that holds one badge.
 * It registers three Dart callbacks, and callbackDispatcher installs a background-channel handler.
 * The plug-in is attached to an engine whose main channel prints each call back to Dart. Then each
 * line of calls.txt becomes a method call on that channel. After each call it waits for the
 * answer, lets android() run services and feed GPS fixes, and idles for any follow-up calls.
 */
package plugin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis;
import com.melnebex.drivekit.tripanalysis.service.recorder.RecorderService;
import com.melnebex.drivekit.tripanalysis.service.recorder.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import backendstub.AchievementRoutes;
import backendstub.BackendStub;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterCallbackInformation;
import life.fairconnect.melnebex_sdk_plugin.MelnebexSdkPlugin;

/**
 * The plug-in as a Flutter host starts it, under Robolectric: the binding with the application
 * context, onAttachedToEngine, the server stand-in, then the method calls of calls.txt sent by the
 * host's "Dart side", printing each result and each call the plug-in makes back to Dart.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {
    /**
     * Name of the main method channel: the Dart-side handler below listens on it and every call
     * from calls.txt is sent on it.
     */
    static final String CHANNEL = "melnebex_sdk_plugin";
    /**
     * Channel the background dispatcher's handler listens on.
     */
    static final String BACKGROUND = "melnebex_sdk_plugin_background_channel";

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // SynchronousExecutor runs WorkManager's internal tasks on the calling thread, so
        // scheduling work does not hand it to a background thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // the device: location granted and on, battery at 80 %
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A sticky ACTION_BATTERY_CHANGED intent with level 80 of scale 100 is what a later query
        // for that broadcast receives, which works out to 80 %.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("scale", 100));
        try (BackendStub server = BackendStub.start()) {
            DriveKit.INSTANCE.getConfig().setBaseUrl(server.baseUrl());
            AchievementRoutes.of(server).driver = "example.driver"; // a badge the server holds for the driver
            AchievementRoutes.of(server).putBadge("badge_distance_beginer_theme", 240.0, 100, 500, 1000);

            // The Dart side: the callbacks it registered (PluginUtilities.getCallbackHandle) and the
            // background dispatcher, which answers on the background engine's channel.
            FlutterCallbackInformation.register(4294967302L, "checkTripRecordingAllowed", null);
            FlutterCallbackInformation.register(4294967303L, "notifyNoGpsDataTrip", null);
            // The lambda gets a messenger: it first installs the background handler and only then
            // sends background_channel_initialized, so calls that follow find a handler in place.
            FlutterCallbackInformation.register(4294967301L, "callbackDispatcher", messenger -> {
                messenger.dartSetMethodCallHandler(BACKGROUND, (call, result) -> {
                    // The arguments arrive as a list with a callback handle at index 0 and the
                    // payload at index 1; a handle that was never registered gives null, and
                    // reading callbackName then throws.
                    List<?> args = (List<?>) call.arguments;
                    FlutterCallbackInformation callback =
                            FlutterCallbackInformation.lookupCallbackInformation((Long) args.get(0));
                    System.out.println("    background -> Dart: " + call.method + " " + shorter(args.get(1))
                            + " (runs " + callback.callbackName + ")");
                    result.success(true);
                });
                messenger.dartInvokeMethod(BACKGROUND, "background_channel_initialized", null, printer("    background"));
            });
            FlutterEngine engine = new FlutterEngine(app);
            DartMessenger dart = engine.getDartExecutor().getBinaryMessenger();
            // Every call the plug-in makes to Dart on the main channel is printed, cut to 300
            // characters, and answered with success(null).
            dart.dartSetMethodCallHandler(CHANNEL, (call, result) -> {
                System.out.println("    -> Dart: " + call.method + " " + shorter(call.arguments));
                result.success(null);
            });

            new MelnebexSdkPlugin().onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(app, engine));

            // The path is relative, so the test must run with the project root as its working
            // directory.
            for (String line : Files.readAllLines(Paths.get("examples/plugin/calls.txt"))) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                // The method name is everything before the first space, and the rest is parsed as
                // one JSON value. A line with no space, such as "getBadges", gives null arguments;
                // "foo {\"a\":1}" gives method foo with a HashMap {a=1}.
                int space = line.indexOf(' ');
                String method = space < 0 ? line : line.substring(0, space);
                Object args = space < 0 ? null : value(JsonParser.parseString(line.substring(space + 1)));
                System.out.println(method + (args != null ? " " + args : ""));
                AtomicBoolean answered = new AtomicBoolean();
                MethodChannel.Result printer = printer("  ");
                // Whichever of the three outcomes arrives, the wrapper prints it through printer
                // and sets answered, which ends the wait below.
                dart.dartInvokeMethod(CHANNEL, method, args, new MethodChannel.Result() {
                    @Override public void success(Object r) { printer.success(r); answered.set(true); }
                    @Override public void error(String c, String m, Object d) { printer.error(c, m, d); answered.set(true); }
                    @Override public void notImplemented() { printer.notImplemented(); answered.set(true); }
                });
                // Waits up to 20 s. idle returns without throwing at the deadline, so a call that
                // never answers shows only as a missing result line.
                idle(() -> answered.get(), 20000);
                android(app);
                // done is always false, so this idles the full 1.5 s.
                idle(() -> false, 1500); // calls back to Dart that follow
            }
            System.out.println("The server stand-in received:");
            // The list is iterated while its monitor is held.
            synchronized (server.received) {
                for (BackendStub.Request request : server.received) System.out.println("  " + request.method + " " + request.path);
            }
        }
    }

    /**
     * Android's part: a service the SDK asked for is run; while a trip records, the GPS gives one fix
     * a second (10 s at 50 km/h); a stopping trip gets 5 s at rest and the minute it waits.
     */
    static void android(Application app) {
        // Each call takes only the next started service intent; if there is one, RecorderService
        // is created and handed that intent through startCommand.
        Intent service = shadowOf(app).getNextStartedService();
        if (service != null) Robolectric.buildService(RecorderService.class, service).create().startCommand(0, 1);
        // Without a running trip, no fixes are fed.
        if (!DriveKitTripAnalysis.INSTANCE.isTripRunning()) return;
        boolean stopping = DriveKitTripAnalysis.INSTANCE.getRecorderState() == State.STOPPING;
        // A stopping trip gets 5 fixes and a recording one gets 10, each 1 s apart. At 50 / 3.6 ≈
        // 13.9 m/s, 10 fixes make about 139 m at the reported speed.
        for (int i = 0; i < (stopping ? 5 : 10); i++) {
            fixTime += 1000;
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            // The latitude grows by 1e-7 degree per millisecond since the base time, so each 1000
            // ms step moves 1e-4 degree, about 11 m north.
            fix.setLatitude(48.85 + (fixTime - 1_700_000_000_000L) * 1e-7);
            fix.setLongitude(2.35);
            fix.setSpeed(stopping ? 0f : 50 / 3.6f);
            fix.setAccuracy(5f);
            fix.setTime(fixTime);
            // The elapsed realtime comes from Robolectric's clock, which the idleFor below
            // advances by 1 s per fix along with fixTime.
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // After the stopping fixes, one more minute of looper time passes.
        if (stopping) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    }

    /**
     * This field is static and is never reset, so fix times keep rising across calls to android()
     * and across calls from calls.txt.
     */
    static long fixTime = 1_700_000_000_000L;

    /**
     * The text is cut at 300 characters and "..." is added; null prints as "null".
     */
    static String shorter(Object value) {
        String text = String.valueOf(value);
        return text.length() > 300 ? text.substring(0, 300) + "..." : text;
    }

    /**
     * Builds a result that prints each outcome after the prefix; an error prints its code and
     * message but not its details.
     */
    static MethodChannel.Result printer(String prefix) {
        return new MethodChannel.Result() {
            @Override public void success(Object r) { System.out.println(prefix + " = " + r); }
            @Override public void error(String c, String m, Object d) { System.out.println(prefix + " error " + c + ": " + m); }
            @Override public void notImplemented() { System.out.println(prefix + " not implemented"); }
        };
    }

    /**
     * Unlike the idleUntil of the other examples, this loop returns quietly at the deadline.
     */
    static void idle(java.util.function.BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** JSON as Flutter's codec hands it over: Integer, Long, Double, String, Boolean, ArrayList, HashMap. */
    static Object value(JsonElement json) {
        // A JSON null becomes a Java null, so a line whose argument is "null" sends no arguments.
        if (json.isJsonNull()) return null;
        if (json.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            json.getAsJsonArray().forEach(e -> list.add(value(e)));
            return list;
        }
        if (json.isJsonObject()) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) map.put(e.getKey(), value(e.getValue()));
            return map;
        }
        if (json.getAsJsonPrimitive().isBoolean()) return json.getAsBoolean();
        if (json.getAsJsonPrimitive().isString()) return json.getAsString();
        String number = json.getAsString();
        // A decimal point or exponent makes a Double: 1.5 and 2e3 both become Double.
        if (number.contains(".") || number.contains("e") || number.contains("E")) return json.getAsDouble();
        long l = json.getAsLong();
        // Whole numbers that fit in an int become Integer and others become Long: 42 gives Integer
        // 42, and 5000000000 fails the (int) round-trip and stays a Long.
        return l == (int) l ? (Object) (int) l : (Object) l;
    }
}
