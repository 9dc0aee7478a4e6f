/*
 * Sends one event through LogFramework to a local BackendStub under Robolectric. It then prints
 * each request the server recorded, with its Authorization header and body. Before the server
 * starts, WorkManager is set up for tests and the active network is given an internet capability
 * through shadows. The framework is configured with the server's events URL, then given headers,
 * metadata and a username before sendLogEvent, so all of them are in place when the event is sent.
 */
package logframework;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.HashMap;

import backendstub.BackendStub;
import life.fairconnect.logframework.LogFramework;
import life.fairconnect.logframework.LogFrameworkConfig;

/**
 * The log framework under Robolectric: configures it against the server stand-in, sends one event
 * and prints what the stand-in received.
 */
@RunWith(RobolectricTestRunner.class)
public class LogFrameworkExample {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the host's part: WorkManager and a network with internet access
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capability is attached to whatever getActiveNetwork returns, so code that asks
        // ConnectivityManager about the active network's capabilities sees
        // NET_CAPABILITY_INTERNET.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);

        try (BackendStub server = BackendStub.start()) {
            // getInstance is a shared instance, so everything set below stays on it for the rest
            // of the process.
            LogFramework logFramework = LogFramework.getInstance();
            // "{username}" stays in the URL as literal text; the user name itself is given later
            // through setUsername.
            logFramework.configure(app, new LogFrameworkConfig(true, server.baseUrl() + "/logframework/events/{username}",
                    true, false, true, false, false, false, false, 24, 30, false,
                    null, null, null, null, null, null), null, false);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer example-token");
            logFramework.setHeaders(headers);
            HashMap<String, Object> metadata = new HashMap<>();
            metadata.put("phoneId", "example-phone");
            logFramework.setLogMetadata(metadata);
            logFramework.setUsername("example.user");

            HashMap<String, Object> params = new HashMap<>();
            params.put("p1", 1);
            // The event time is the current wall-clock time in milliseconds.
            logFramework.sendLogEvent("LAUNCHED", System.currentTimeMillis(), params, false);

            System.out.println("The stand-in received (the periodic work ran once at configure):");
            // The list is read right after sendLogEvent returns, with no idling, so only requests
            // made by then are printed.
            for (BackendStub.Request request : server.received) {
                System.out.println(request.method + " " + request.path
                        + "  Authorization: " + request.header("Authorization"));
                System.out.println("  " + request.body);
            }
        }
    }
}
