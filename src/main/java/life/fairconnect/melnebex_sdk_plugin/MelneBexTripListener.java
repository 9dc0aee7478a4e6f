/*
 * Receives trip-analysis callbacks from DriveKit and forwards most of them to the
 * MelneBexSDKManager given at construction, logging along the way. Beacon detection, potential and
 * actual trip starts, SDK state changes, cancellations, finished trips and trip points go to the
 * manager. Crash events, device-config events and repost saves are only logged. The listener keeps
 * no state besides its context and manager references.
 */
package life.fairconnect.melnebex_sdk_plugin;

import android.content.Context;
import android.util.Log;

import com.melnebex.drivekit.tripanalysis.DeviceConfigEvent;
import com.melnebex.drivekit.tripanalysis.TripListener;
import com.melnebex.drivekit.tripanalysis.entity.PostGeneric;
import com.melnebex.drivekit.tripanalysis.entity.PostGenericResponse;
import com.melnebex.drivekit.tripanalysis.entity.TripPoint;
import com.melnebex.drivekit.tripanalysis.model.crashdetection.DKCrashInfo;
import com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback.CrashFeedbackSeverity;
import com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback.CrashFeedbackType;
import com.melnebex.drivekit.tripanalysis.service.recorder.CancelTrip;
import com.melnebex.drivekit.tripanalysis.service.recorder.StartMode;
import com.melnebex.drivekit.tripanalysis.service.recorder.State;

public final class MelneBexTripListener implements TripListener {
    private final String TAG = "DQSdkTripListener";

    private final Context ctx;
    private final MelneBexSDKManager plugin;
    

    public MelneBexTripListener(Context context, MelneBexSDKManager plugin) {
        ctx = context;
        this.plugin = plugin;
        // Concatenating this calls toString below, which calls plugin.hashCode(), so a null plugin
        // makes the constructor throw NullPointerException.
        Log.d(TAG, "inizializzato MelneBexTripListener (" + this + "), context: " + context + ", plugin: " + plugin);
    }

    public final Context getCtx() {
        return ctx;
    }

    public final MelneBexSDKManager getPlugin() {
        return plugin;
    }

    public final String getTAG() {
        return TAG;
    }

    @Override
    public void beaconDetected() {
        Log.d(TAG, "beacon detected");
        plugin.beaconDetected();
        
    }

    @Override
    public void crashDetected(DKCrashInfo dkCrashInfo) {
        Log.d(TAG, "crashDetected");
    }

    @Override
    public void crashFeedbackSent(DKCrashInfo crashInfo, CrashFeedbackType feedbackType,
            CrashFeedbackSeverity severity) {
        Log.d(TAG, "crashFeedbackSent " + severity);
    }

    @Override
    public void onDeviceConfigEvent(DeviceConfigEvent deviceConfigEvent) {
        Log.d(TAG, "onDeviceConfigEvent " + deviceConfigEvent);
    }

    @Override
    public void potentialTripStart(StartMode startMode) {
        // Forwarded without a log line, unlike the other start callbacks.
        plugin.potentialTripStart(startMode);
    }

    @Override
    public void sdkStateChanged(State state) {
        Log.d(TAG, "sdk state changed " + state+", plugin="+plugin);
        plugin.sdkStateChanged(state);

    }

    @Override public String toString() {
        // Includes the hash codes of the listener and its manager so log lines show which pair is
        // in use.
        return "MelneBexTripListener(" + hashCode() + ")" + ", plugin: " + plugin.hashCode() + " ";
    }

    @Override
    public void tripCancelled(CancelTrip cancelTrip) {
        Log.d(TAG, "Trip Cancelled " + cancelTrip );
        // Cancellations arrive here and also through MelneBexTripReceiver, so the manager may
        // see the same cancel twice.
        plugin.onTripCancelled(cancelTrip);
    }

    @Override
    public void tripFinished(PostGeneric post, PostGenericResponse response) {
        Log.d(TAG, "Trip finished");
        // The post and response are not passed on; the trip data reaches the manager through
        // MelneBexTripReceiver.onTripReceived.
        plugin.tripFinished();

    }

    @Override
    public void tripPoint(TripPoint tripPoint) {
        plugin.tripPoint(tripPoint);
    }

    @Override
    public void tripSavedForRepost() {
        Log.d(TAG, "Trip saved for Repost");
    }

    @Override
    public void tripStarted(StartMode startMode) {
        Log.d(TAG, "trip started, method: " + startMode);
        // The StartMode value is passed unchanged to notifyTripStarted.
        plugin.notifyTripStarted(startMode);
    }
}
