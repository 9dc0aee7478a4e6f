/*
 * Blocks the calling thread until TripRecorder.tripCancelLock is notified, as NotifyLockAction
 * does, then stops the recorder service. It removes location updates, leaves the foreground, stops
 * the service and drops its session, removes the access-right listener, switches to InactiveState
 * and stops crash detection, all while holding the lock.
 */
package com.melnebex.drivekit.tripanalysis.service.recorder;

import android.location.LocationManager;

import com.melnebex.drivekit.core.access.DriveKitAccess;
import com.melnebex.drivekit.tripanalysis.service.crashdetection.CrashDetectionManager;
import com.melnebex.drivekit.tripanalysis.utils.ServiceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceStopAction extends Lambda<Unit> implements Function0<Unit> {
    public final RecorderService service;

    public ServiceStopAction(RecorderService recorderService) {
        super(0);
        this.service = recorderService;
    }

    @Override
    public final Unit invoke() {
        try {
            synchronized (TripRecorder.tripCancelLock) {
                // wait releases the lock while blocked, so the notifier can take it; the notify
                // has to come after this thread is waiting, and the calling thread is held here
                // until then.
                TripRecorder.tripCancelLock.wait();
                LocationManager locationManager = service.locationManager;
                if (null != locationManager) {
                    // TripRecorder.instance is the registered location listener being removed; a
                    // null locationManager skips this step.
                    locationManager.removeUpdates(TripRecorder.instance);
                }
                ServiceKt.detachFromForeground(service);
                service.stopSelf();
                service.session = null;
                DriveKitAccess.INSTANCE.removeAccessRightListener(TripRecorder.accessRightListener);
                // Building InactiveState runs its teardown before the recorder switches to it.
                TripRecorder.onRecorderStateChanged(new InactiveState());
                CrashDetectionManager.stopCrashDetection();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as the InterruptedException of wait()) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
