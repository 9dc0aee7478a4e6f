/*
 * Callback contract for trip and SDK events. Start modes, cancel reasons and SDK states arrive as
 * strings, processed trips as JSON details and scores, and each trip point as raw doubles.
 * getTripNotification is the only method that returns a value, a TripNotification supplied by the
 * implementer.
 */
package life.fairconnect.melnebex_sdk_plugin;

import com.melnebex.drivekit.tripanalysis.entity.TripNotification;

import org.json.JSONObject;

 public interface MelneBexPluginListener {
     public void beaconDetected();
     public void tripStarted(String startMethod);
     public void tripEnded();
     public void tripCanceled(String reason);
     public void tripProcessed(JSONObject details, JSONObject scores);
     public void tripPointReceived(double lan, double lon, double speed, double heading, double altitude,
    double accuracy, double traveledDistance,
            double elapsedTime);
     public void potentialTripStarted(String startMode);
     public void sdkStateChanged(String newState);
     public TripNotification  getTripNotification();
}
