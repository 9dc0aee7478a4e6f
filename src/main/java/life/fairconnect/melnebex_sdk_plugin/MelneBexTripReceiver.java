/*
 * Receives the SDK's trip-analysed broadcasts and passes them to the MelneBexSDKManager given in
 * the constructor. Every cancellation is forwarded. A cancellation for missing GPS data also
 * produces a no-GPS-data notification built from the connected device id, the trip start time, the
 * current time and the SDK's trip metadata.
 */
package life.fairconnect.melnebex_sdk_plugin;

import android.content.Context;

import java.util.HashMap;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis;
import com.melnebex.drivekit.tripanalysis.entity.PostGeneric;
import com.melnebex.drivekit.tripanalysis.entity.PostGenericResponse;
import com.melnebex.drivekit.tripanalysis.receiver.TripAnalysedReceiver;
import com.melnebex.drivekit.tripanalysis.service.recorder.CancelTrip;

/**
 * Broadcast receiver for analysed trips; received trips and cancellations are forwarded to the
 * manager.
 */
public final class MelneBexTripReceiver extends TripAnalysedReceiver {
    private final MelneBexSDKManager plugin;

    @Override public void onTripCancelled(Context context, CancelTrip status) {
        plugin.onTripCancelled(status);
        // A trip cancelled for lack of GPS data goes to the Dart side's ACTION_NOTIFY_NOGPSDATA_TRIP
        // callback (dates in seconds).
        if (status == CancelTrip.NO_GPS_DATA) {
            HashMap<String, String> metadata = DriveKitTripAnalysis.INSTANCE.getTripMetaData();
            String device = plugin.getConnectedDeviceId();
            // The regex keeps parseInt within int range: "42" gives 42, while null, "abc" or the
            // ten-digit "1234567890" gives 0. Milliseconds are divided by 1000 and cast, so 90500
            // ms becomes 90.
            plugin.notifyNoGPSDataTrip(device != null && device.matches("\\d{1,9}") ? Integer.parseInt(device) : 0,
                    (int) (plugin.getTripStartTimestamp() / 1000), (int) (System.currentTimeMillis() / 1000),
                    metadata != null ? metadata : new HashMap<>());
        }
    }

    @Override public void onTripReceived(Context context, PostGeneric post, PostGenericResponse response) {
        // The log reads response.getStatus(), so a null response throws before the manager is
        // called.
        DriveKitLog.INSTANCE.i("MelneBexTripReceiver", "onTripReceived, response: " + response.getStatus());
        plugin.onTripReceived(post, response);

    }

    public MelneBexTripReceiver(MelneBexSDKManager plugin) {
        super();
        this.plugin = plugin;
    }

     
    public final MelneBexSDKManager getPlugin() {
        return this.plugin;
    }

}
