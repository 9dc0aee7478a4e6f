/*
 * Coroutine body that calls onCheckRepostFinished on the captured listener and completes with
 * Unit. Its behaviour matches NotifyRepostCheckCoroutine. Each create or invoke makes a new
 * instance holding the same listener, and invokeSuspend runs the callback once without suspending.
 */
package com.melnebex.drivekit.tripanalysis.networking;

import com.melnebex.drivekit.tripanalysis.listener.CheckRepostListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NotifyRepostCheckListenerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CheckRepostListener $listener;

    public NotifyRepostCheckListenerCoroutine(CheckRepostListener repostListener, Continuation continuation) {
        super(2, continuation);
        this.$listener = repostListener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyRepostCheckListenerCoroutine(this.$listener, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the continuation argument is used. The scope receiver in the first argument is
        // ignored.
        return new NotifyRepostCheckListenerCoroutine(this.$listener, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resume carried a failure, it propagates from here and the listener is skipped.
        ResultKt.throwOnFailure(obj);
        this.$listener.onCheckRepostFinished();
        return Unit.INSTANCE;
    }
}
