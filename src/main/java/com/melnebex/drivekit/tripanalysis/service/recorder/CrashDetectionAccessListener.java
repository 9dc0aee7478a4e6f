/*
 * Reacts to access-right updates by starting or stopping crash detection, but only while crash
 * detection is turned on in the configuration and a trip is running; in any other case the update
 * changes nothing.
 */
package com.melnebex.drivekit.tripanalysis.service.recorder;

import com.melnebex.drivekit.core.DKDeviceIdManager;
import com.melnebex.drivekit.core.access.AccessRightListener;
import com.melnebex.drivekit.core.access.AccessType;
import com.melnebex.drivekit.core.access.DriveKitAccess;
import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis;
import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig;
import com.melnebex.drivekit.tripanalysis.service.crashdetection.CrashDetectionManager;

public final class CrashDetectionAccessListener implements AccessRightListener {
    @Override
    public void onAccessRightsUpdated() {
        if (TripAnalysisConfig.INSTANCE.getCrashDetection() && DriveKitTripAnalysis.INSTANCE.isTripRunning()) {
            // Both the crash-detection access right and reliable sensors are needed; if either one
            // is missing, detection is stopped. Starting uses the current TripRecorder.tripId.
            if (DriveKitAccess.INSTANCE.hasAccess(AccessType.CRASH_DETECTION) && new DKDeviceIdManager().getSensorsReliable()) {
                CrashDetectionManager.startCrashDetection(TripRecorder.tripId);
            } else {
                CrashDetectionManager.stopCrashDetection();
            }
        }
    }
}
