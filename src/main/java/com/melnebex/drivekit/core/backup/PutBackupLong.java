package com.melnebex.drivekit.core.backup;

import android.app.backup.BackupManager;
import android.content.SharedPreferences;

import ij.ResultKt;
import ij.Unit;

import nj.Continuation;

import pj.SuspendLambda;

import xj.Function2;

import yj.Intrinsics;

/**
 * Stores a long in the backup preferences and notifies the backup manager.
 */
public final class PutBackupLong extends SuspendLambda implements Function2 {
    public final String key;
    public final long value;

    public PutBackupLong(String str, long j, Continuation continuation) {
        super(2, continuation);
        this.key = str;
        this.value = j;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oj.b_2.c();
        ResultKt.b(obj);
        Object preferences = BackupState.preferences.getValue();
        Intrinsics.d(preferences, "<get-preferences>(...)");
        ((SharedPreferences) preferences).edit().putLong(key, value).apply();
        ((BackupManager) BackupState.backupManager.getValue()).dataChanged();
        return Unit.a;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        return new PutBackupLong(key, value, completion);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Continuation continuation = (Continuation) o2;
        return new PutBackupLong(key, value, continuation).invokeSuspend(Unit.a);
    }
}
