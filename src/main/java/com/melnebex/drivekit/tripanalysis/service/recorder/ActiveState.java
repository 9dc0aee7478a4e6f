package com.melnebex.drivekit.tripanalysis.service.recorder;

import android.os.Handler;
import android.os.Looper;

import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig;
import com.melnebex.drivekit.tripanalysis.entity.TripPoint;
import com.melnebex.drivekit.tripanalysis.networking.SharePositionSender;

import java.util.Date;

/**
 * What the recording states share: their timers run on the main looper and are dropped when the
 * state is left, each trip point goes to the listeners and the position sharer, and a cancel goes
 * to TripRecorder.cancelTrip, whose notify ends the service.
 */
public abstract class ActiveState implements RecorderState {
    /** Speed in km/h above which the vehicle counts as moving. */
    public static final double MOVING_SPEED = 5.0;
    /**
     * Main-looper handler, so delayed steps run on the thread where location updates also arrive.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());

    protected final void moveTo(RecorderState next) {
        // Pending callbacks are removed before the change, so a delayed step of this state cannot
        // run after it is left.
        handler.removeCallbacksAndMessages(null);
        TripRecorder.onRecorderStateChanged(next);
    }

    @Override
    public void onTripPoint(TripPoint tripPoint) {
        // Stored first, because cancelTrip later shares this last point.
        TripRecorder.lastTripPoint = tripPoint;
        TripAnalysisConfig.INSTANCE.getTripListeners$TripAnalysis_release().tripPoint(tripPoint);
        sharePosition(tripPoint, false, false);
    }

    /**
     * Duration and distance are truncated: 12.9 s and 830.7 m are sent as 12 and 830.
     */
    static void sharePosition(TripPoint point, boolean finished, boolean cancelled) {
        SharePositionSender sender = TripRecorder.positionSharer;
        // Nothing is shared without a sharer, or before the first point.
        if (sender == null || point == null) return;
        sender.recordSharePosition(new Date(), TripRecorder.beaconState.getLastBeacon(),
                TripRecorder.gpsState.getBluetoothDeviceData(), (int) point.getDuration(), (int) point.getDistance(),
                point.getLatitude(), point.getLongitude(), finished, cancelled);
    }

    @Override
    public void cancelTrip(CancelTrip reason) {
        handler.removeCallbacksAndMessages(null);
        // Timers are cleared first, then the last point is shared as cancelled before TripRecorder
        // ends the trip.
        sharePosition(TripRecorder.lastTripPoint, false, true);
        TripRecorder.cancelTrip(reason);
    }

    /**
     * A start request while already recording does nothing.
     */
    @Override
    public void startTrip(StartMode startMode) {
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
