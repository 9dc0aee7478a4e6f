package com.melnebex.drivekit.core.backup;

import android.content.SharedPreferences;

import ij.ResultKt;
import ij.Unit;

import nj.Continuation;

import pj.Boxing;
import pj.SuspendLambda;

import xj.Function2;

import yj.Intrinsics;

/**
 * Checks whether the backup preferences contain the key.
 */
public final class KeyExistsCheck extends SuspendLambda implements Function2 {
    public final String key;

    public KeyExistsCheck(String str, Continuation continuation) {
        super(2, continuation);
        this.key = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oj.b_2.c();
        ResultKt.b(obj);
        // Reading the lazy value opens the backup preferences on first use, so DriveKit needs its
        // application context by then.
        Object preferences = BackupState.preferences.getValue();
        Intrinsics.d(preferences, "<get-preferences>(...)");
        // The result is true whenever the key is present, whatever value it holds.
        return Boxing.a(((SharedPreferences) preferences).contains(this.key));
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new KeyExistsCheck(this.key, completion);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Continuation continuation = (Continuation) o2;
        return new KeyExistsCheck(this.key, continuation).invokeSuspend(Unit.a);
    }
}
