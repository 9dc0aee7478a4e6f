/*
 * Suspend lambda that writes one long under a key in the backup shared preferences, then tells the
 * Android backup manager that the data changed so a later backup picks it up. The preferences and
 * the manager both come from BackupState's lazies, and the body never suspends.
 */
package com.melnebex.drivekit.core.backup;

import android.app.backup.BackupManager;
import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores a long in the backup preferences and notifies the backup manager.
 */
public final class PutBackupLong extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;
    /**
     * Stored as given; an existing entry under the same key is overwritten.
     */
    public final long value;

    public PutBackupLong(String key, long value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The edit is applied before dataChanged so the new value is already in the preferences
        // when a backup is requested; apply() itself persists asynchronously.
        Object preferences = BackupState.preferences.getValue();
        Intrinsics.checkNotNullExpressionValue(preferences, "<get-preferences>(...)");
        ((SharedPreferences) preferences).edit().putLong(key, value).apply();
        ((BackupManager) BackupState.backupManager.getValue()).dataChanged();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        return new PutBackupLong(key, value, completion);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Continuation continuation = (Continuation) o2;
        // Copies key and value into a fresh instance and runs it immediately, ignoring the first
        // argument.
        return new PutBackupLong(key, value, continuation).invokeSuspend(Unit.INSTANCE);
    }
}
