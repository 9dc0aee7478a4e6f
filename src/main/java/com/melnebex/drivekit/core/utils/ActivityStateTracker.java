/*
 * Turns per-activity lifecycle callbacks into app-level events by counting created, started and
 * resumed activities in static fields. The first start tells AppStateManager the app moved to the
 * foreground, and the last stop tells it the app moved to the background. The last destroy calls
 * onNoActivity on every registered AppStateListener. A diagnosis is armed when the resumed count
 * reaches zero, and it runs on the next resume unless a stop or destroy clears it first.
 */
package com.melnebex.drivekit.core.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity tracker.
 *
 * Used to feed AppStateManager listeners.
 */
public final class ActivityStateTracker implements Application.ActivityLifecycleCallbacks {

    public static int createdCount;
    public static int startedCount;
    public static int resumedCount;

    // Perform a diagnosis when we exit the paused state
    public static boolean diagnosisPending;

    public static final ActivityStateTracker INSTANCE = new ActivityStateTracker();

    @Override
    public final void onActivityPaused(Activity activity) {
        // The pre-decrement means only the 1 to 0 step arms the diagnosis. When activity A opens
        // B, A's pause arms it, B's resume then runs the diagnosis, and A's later stop clears the
        // flag.
        if (--resumedCount == 0) {
            diagnosisPending = true;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (startedCount == 0) {
            AppStateManager.INSTANCE.onAppMovedToForeground();
        }
        startedCount++;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        diagnosisPending = false;
        if (--createdCount == 0) {
            for (AppStateListener listener : AppStateManager.appStateListeners) {
                listener.onNoActivity();
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (resumedCount == 0 && diagnosisPending) {
            AppStateManager.INSTANCE.performDiagnosis();
        }
        resumedCount++;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        diagnosisPending = false;
        if (--startedCount == 0) {
            AppStateManager.INSTANCE.onAppMovedToBackground();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        createdCount++;
    }
}
