package com.melnebex.drivekit.tripanalysis.service.crashdetection.feedback;

import ij.t_2;

import yj.m_2;

public final class CrashFeedbackWaiter extends m_2 implements xj.a_2 {
    public final CrashFeedbackService service;

    public CrashFeedbackWaiter(CrashFeedbackService service) {
        super(0);
        this.service = service;
    }

    @Override
    public final Object invoke() {
        Object lock = CrashFeedbackManager.lock;
        // The wait happens while holding the lock, so a notify can only be issued outside the wait
        // call itself.
        synchronized (lock) {
            // Blocks until the feedback has been handled or the timeout is reached
            try {
                lock.wait();
            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked.
                throw rethrow(e);
            }
            // Runs while the lock is still held.
            service.onWaitFinished();
        }
        return t_2.a;
    }

    // Propagates a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
