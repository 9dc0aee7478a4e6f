package life.fairconnect.melnebex_sdk_plugin;

import android.content.Context;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.tripanalysis.entity.PostGeneric;
import com.melnebex.drivekit.tripanalysis.entity.PostGenericResponse;
import com.melnebex.drivekit.tripanalysis.receiver.TripAnalysedReceiver;
import com.melnebex.drivekit.tripanalysis.service.recorder.CancelTrip;

/**
 * Broadcast receiver for analysed trips; only cancellations are forwarded, and received trips are
 * just logged.
 */
public final class MelneBexTripReceiver extends TripAnalysedReceiver {
    private final MelneBexSDKManager plugin;

    @Override public void onTripCancelled(Context context, CancelTrip status) {
        plugin.onTripCancelled(status);
    }

    @Override public void onTripReceived(Context context, PostGeneric post, PostGenericResponse response) {
        // Assumes the SDK always passes a non-null response.
        DriveKitLog.INSTANCE.i("MelneBexTripReceiver", "onTripReceived, response: " + response.getStatus());

    }

    public MelneBexTripReceiver(MelneBexSDKManager plugin) {
        super();
        this.plugin = plugin;
    }

     
    public final MelneBexSDKManager getPlugin() {
        return this.plugin;
    }

}
