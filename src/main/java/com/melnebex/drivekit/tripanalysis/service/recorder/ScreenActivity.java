/*
 * Scores the screen as 0, 50 or 100: 0 when the device is not interactive, 50 when a screen is on
 * but the keyguard is locked or unavailable, and 100 when a screen is on and unlocked. Display
 * states are checked first; power and keyguard state are the fallback when no display counts as
 * on.
 */
package com.melnebex.drivekit.tripanalysis.service.recorder;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.PowerManager;
import android.view.Display;

import com.melnebex.drivekit.core.DriveKit;

public abstract class ScreenActivity {
    public static double getScreenValue() {
        DriveKit driveKit = DriveKit.INSTANCE;
        Object systemService = driveKit.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        double screenState = 0.0;
        // If the power service is missing or is not a PowerManager, the device counts as active
        // and the display checks still run.
        boolean deviceActive = systemService instanceof PowerManager && !((PowerManager) systemService).isInteractive() ? false : true;
        if (!deviceActive) {
            return 0.0;
        }

        Object displayService = driveKit.getApplicationContext().getSystemService(Context.DISPLAY_SERVICE);
        if (displayService instanceof DisplayManager) {
            for (Display display : ((DisplayManager) displayService).getDisplays()) {
                int displayState = display.getState();
                // displays that are off, dozing or suspended while dozing are skipped
                if (displayState != Display.STATE_OFF && displayState != Display.STATE_DOZE_SUSPEND && displayState != Display.STATE_DOZE) {
                    Object keyguardService = DriveKit.INSTANCE.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
                    KeyguardManager kgm = keyguardService instanceof KeyguardManager ? (KeyguardManager) keyguardService : null;
                    // The first display in any other state decides the result: a locked or
                    // unavailable keyguard gives 1 × 50 = 50, an unlocked one 2 × 50 = 100.
                    screenState = ((kgm == null || kgm.isKeyguardLocked()) ? 1 : 2) * 50.0;
                    break;
                }
            }
        }
        // Reached when no display counted as on or no DisplayManager was returned; for example,
        // interactive but locked gives 50, interactive and unlocked gives 100, and not interactive
        // gives 0.
        if (screenState == 0.0) {
            Object powerService = driveKit.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            PowerManager powerManager = powerService instanceof PowerManager ? (PowerManager) powerService : null;
            boolean isInteractive = powerManager != null && powerManager.isInteractive();
            Object keyguardService = driveKit.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
            KeyguardManager kgm = keyguardService instanceof KeyguardManager ? (KeyguardManager) keyguardService : null;
            boolean isUnlocked = kgm != null && !kgm.isKeyguardLocked();
            screenState = (isInteractive ? (isUnlocked ? 2 : 1) : 0) * 50.0;
        }
        return screenState;
    }
}
