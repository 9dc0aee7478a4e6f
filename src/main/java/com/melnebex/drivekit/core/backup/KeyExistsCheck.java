/*
 * Suspend lambda that reports, as a boxed Boolean, whether a key exists in the backup shared
 * preferences. Its body never suspends, and reading BackupState.preferences creates the
 * preferences on first use.
 */
package com.melnebex.drivekit.core.backup;

import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks whether the backup preferences contain the key.
 */
public final class KeyExistsCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Copied into every new instance that create and invoke make.
     */
    public final String key;

    public KeyExistsCheck(String key, Continuation continuation) {
        super(2, continuation);
        this.key = key;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Object preferences = BackupState.preferences.getValue();
        Intrinsics.checkNotNullExpressionValue(preferences, "<get-preferences>(...)");
        // contains() checks presence only, so a key stored with any value type gives true.
        return Boxing.boxBoolean(((SharedPreferences) preferences).contains(this.key));
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new KeyExistsCheck(this.key, completion);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Continuation continuation = (Continuation) o2;
        // Builds a fresh instance with the same key and runs it at once; the first argument is
        // ignored.
        return new KeyExistsCheck(this.key, continuation).invokeSuspend(Unit.INSTANCE);
    }
}
