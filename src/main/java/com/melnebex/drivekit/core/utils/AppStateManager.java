/*
 * Keeps a static foreground flag and a static set of AppStateListener objects, and passes
 * lifecycle transitions on to them. configure hooks ActivityStateTracker into the Application's
 * activity lifecycle callbacks, and the package-private onAppMovedTo methods are the entry points
 * for transitions. Each sets the flag before notifying listeners, so a listener that calls
 * isAppInForeground already sees the new state. A move to the foreground also records device
 * states through SdkDiagnosis, after every listener has run.
 */
package com.melnebex.drivekit.core.utils;

import android.app.Application;

import com.melnebex.drivekit.core.diagnosis.SdkDiagnosis;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AppStateManager {

    public static final AppStateManager INSTANCE = new AppStateManager();

    /**
     * LinkedHashSet notifies listeners in registration order and ignores a second add of the same
     * listener, so a single remove unregisters it.
     */
    static final Set<AppStateListener> appStateListeners = new LinkedHashSet<>();

    private static boolean isAppInForeground = false;

    private AppStateManager() {
    }

    void onAppMovedToBackground() {
        isAppInForeground = false;
        for(AppStateListener appStateListener: appStateListeners) {
            appStateListener.onAppMovedToBackground();
        }
    }

    void onAppMovedToForeground() {
        isAppInForeground = true;
        for(AppStateListener appStateListener: appStateListeners) {
            appStateListener.onAppMovedToForeground();
        }

        performDiagnosis();
    }

    void performDiagnosis() {
        SdkDiagnosis.recordDeviceStates();
    }

    public void addAppStateListener(AppStateListener listener) {
        appStateListeners.add(listener);
    }

    public void removeAppStateListener(AppStateListener listener) {
        appStateListeners.remove(listener);
    }

    public static boolean isAppInForeground() {
        return isAppInForeground;
    }

    public void configure(Application application) {
        application.registerActivityLifecycleCallbacks(ActivityStateTracker.INSTANCE);
    }
}
