/*
 * Coroutine body that calls onCheckRepostFinished on the listener captured at construction.
 * CoroutineCheckRepostListener launches it so that the notification runs on the trip-analysis
 * coroutine scope. create and invoke both copy the captured listener into a new instance.
 * invokeSuspend never suspends and finishes with Unit.
 */
package com.melnebex.drivekit.tripanalysis.networking;

import com.melnebex.drivekit.tripanalysis.listener.CheckRepostListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NotifyRepostCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CheckRepostListener $finalListener;

    public NotifyRepostCheckCoroutine(CheckRepostListener repostListener, Continuation continuation) {
        super(2, continuation);
        this.$finalListener = repostListener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyRepostCheckCoroutine(this.$finalListener, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the coroutine scope receiver and is unused. The second is the
        // completion continuation.
        return new NotifyRepostCheckCoroutine(this.$finalListener, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown, so the listener is not called in that case.
        ResultKt.throwOnFailure(obj);
        this.$finalListener.onCheckRepostFinished();
        return Unit.INSTANCE;
    }
}
