/*
 * Finishes a crash upload by first unregistering its request listener. A non-null response is then
 * turned into a DKCrashInfo, the trip listeners are notified and position sharing switches to
 * crash mode. Crash feedback then starts, or the crash is queued if feedback is already running. A
 * failure arrives as a null response, so only the unregistering happens.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection;

import com.melnebex.drivekit.core.DriveKitLog;
import com.melnebex.drivekit.core.networking.NetworkingTaskManager;
import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig;
import com.melnebex.drivekit.tripanalysis.entity.CrashDetectionData;
import com.melnebex.drivekit.tripanalysis.model.crashdetection.DKCrashInfo;
import com.melnebex.drivekit.tripanalysis.networking.SharePositionSender;
import com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback.CrashFeedbackManager;
import com.melnebex.drivekit.tripanalysis.service.recorder.TripRecorder;

public final class CrashResponseHandler {
    public final CrashDetectionData crashDetectionData;

    public CrashResponseHandler(CrashDetectionData crashDetectionData) {
        this.crashDetectionData = crashDetectionData;
    }

    public final void onResponse(CrashDetectionResponse response) {
        // This runs first, on both success and failure, so no listener stays registered under this
        // crash's tag.
        NetworkingTaskManager.INSTANCE.unregisterRequestListener(CrashRequestKeys.buildRequestTag(this.crashDetectionData));
        if (response != null) {
            DKCrashInfo crashInfo = new DKCrashInfo(response.getCrashId(), response.getDate(), response.getStatus(),
                    response.getProbability(), response.getLatitude(), response.getLongitude(), response.getVelocity());
            TripAnalysisConfig.INSTANCE.getTripListeners$TripAnalysis_release().crashDetected(crashInfo);
            // The trip's shared positions are sent from now on, whatever the beacon and device checks.
            SharePositionSender sender = TripRecorder.positionSharer;
            // Skipped when the trip recorder has no position sender.
            if (sender != null) sender.setCrashDetectedMode();
            if (CrashFeedbackManager.running) {
                synchronized (CrashFeedbackManager.lock) {
                    DriveKitLog.INSTANCE.i("DriveKit Trip Analysis",
                            "Crash Feedback already running, added to pending list");
                    // A queued crash waits in the feedback manager's pending list instead of
                    // starting a second feedback.
                    CrashFeedbackManager.pendingCrashInfos.add(crashInfo);
                }
            } else {
                CrashFeedbackManager.startFeedback(crashInfo);
            }
        }
    }

    /**
     * Called by the request listener on error.
     */
    public static void onFailure(CrashResponseHandler handler) {
        handler.onResponse((CrashDetectionResponse) null);
    }
}
