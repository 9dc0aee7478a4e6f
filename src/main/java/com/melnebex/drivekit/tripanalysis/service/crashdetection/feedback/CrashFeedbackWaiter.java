/*
 * Kotlin no-argument function that parks the calling thread on the shared CrashFeedbackManager
 * lock until another component notifies it. It then stops the feedback service while it still
 * holds the lock.
 */
package com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class CrashFeedbackWaiter extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final CrashFeedbackService service;

    public CrashFeedbackWaiter(CrashFeedbackService service) {
        super(0);
        this.service = service;
    }

    @Override
    public final Unit invoke() {
        Object lock = CrashFeedbackManager.lock;
        synchronized (lock) {
            // Blocks until the feedback has been handled or the timeout is reached
            try {
                // wait releases the monitor while blocked, which lets the notifying side enter its
                // synchronized block, and a notify issued before this wait begins is not
                // remembered.
                lock.wait();
            } catch (InterruptedException e) {
                throw rethrow(e);
            }
            service.stopFeedback();
        }
        return Unit.INSTANCE;
    }

    // Propagates a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
