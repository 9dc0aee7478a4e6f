/*
 * Shared no-argument action that wakes one thread waiting on TripRecorder.tripCancelLock, such as
 * a ServiceStopAction waiting to stop the service.
 */
package com.melnebex.drivekit.tripanalysis.service.recorder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyLockAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NotifyLockAction INSTANCE = new NotifyLockAction();

    public NotifyLockAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        // notify requires the monitor to be held; if no thread is waiting yet, the wake-up is not
        // kept.
        synchronized (TripRecorder.tripCancelLock) {
            TripRecorder.tripCancelLock.notify();
            return Unit.INSTANCE;
        }
    }
}
