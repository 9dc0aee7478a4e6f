package com.melnebex.drivekit.tripanalysis.service.recorder;

import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig;

/**
 * No fix for 10 seconds while RUNNING. The trip counts as stopping: a fix that comes back resumes
 * it (RUNNING); none within getStopTimeOut() seconds sends it (SENDING).
 */
public final class GpsLostState extends StoppingState {
    public GpsLostState() {
        // Entered straight from TripRecorder: the running state's stop timer goes with it.
        TripRecorder.recorderStateManager.onDestroy();
        // Callbacks already posted on this handler are dropped, so the stop timeout is the only
        // one pending.
        handler.removeCallbacksAndMessages(null);
        // The timeout is in seconds: 240 gives 240000 ms.
        handler.postDelayed(this::onStop, TripAnalysisConfig.INSTANCE.getStopTimeOut() * 1000L);
        RecorderService.updateNotification(true);
    }

    @Override
    public void onLocationUpdate(double speed, double distance, double duration, double latitude, double longitude) {
        // Any fix resumes the trip, whatever its speed, and the normal icon comes back first.
        RecorderService.updateNotification(false);
        moveTo(new RunningState());
    }
}
