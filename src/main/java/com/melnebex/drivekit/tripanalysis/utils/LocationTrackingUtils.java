/*
 * Decides whether location tracking may run, from the Android version, GPS activation, and
 * location permission or foreground state.
 */
package com.melnebex.drivekit.tripanalysis.utils;

import android.os.Build;

import com.melnebex.drivekit.core.DriveKit;
import com.melnebex.drivekit.core.utils.AppStateManager;
import com.melnebex.drivekit.core.utils.ConnectivityType;
import com.melnebex.drivekit.core.utils.DiagnosisHelper;

public abstract class LocationTrackingUtils {

    public static boolean isLocationTrackingAllowed() {
        // Below Android 10 this is true; otherwise && binds first, so it needs GPS activated
        // (checked only from Android 14) and either background approval or a foreground app.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                || DiagnosisHelper.INSTANCE.isActivated(DriveKit.INSTANCE.getApplicationContext(), ConnectivityType.GPS))
                && (DiagnosisHelper.INSTANCE.hasBackgroundLocationApproved(DriveKit.INSTANCE.getApplicationContext())
                || AppStateManager.INSTANCE.isAppInForeground());
    }
}
