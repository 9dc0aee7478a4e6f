/*
 * A two-argument suspend lambda that, when run, returns the result of get on the held deferred
 * object. The first argument is ignored and the second is the continuation to resume, so each run
 * works on a fresh copy bound to its caller.
 */
package com.melnebex.drivekit.tripanalysis;

import ij.ResultKt;
import ij.Unit;

import nj.Continuation;

import oj.IntrinsicsKt;

import pj.SuspendLambda;

import xj.Function2;

public final class DeferredAwaitContinuation extends SuspendLambda implements Function2 {
    public final ud.e_2 deferred;

    public DeferredAwaitContinuation(ud.e_2 deferred, Continuation continuation) {
        super(2, continuation);
        this.deferred = deferred;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a new instance sharing the same deferred but bound to the given continuation; obj
        // is not used.
        DeferredAwaitContinuation deferredAwaitContinuation =
            new DeferredAwaitContinuation(deferred, continuation);
        return deferredAwaitContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts the body straight away, passing Unit as the resume value.
        Object result = ((DeferredAwaitContinuation) create(obj,
            (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // If the resume value carries a failure, it is rethrown before the deferred is read.
            ResultKt.throwOnFailure(obj);
            // Blocks until the wrapped task has produced its value
            return this.deferred.get();
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves unchanged. sneakyThrow never returns, so the
            // outer throw only satisfies the compiler's flow check.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
