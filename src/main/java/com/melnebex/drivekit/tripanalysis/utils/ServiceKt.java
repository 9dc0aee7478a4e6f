package com.melnebex.drivekit.tripanalysis.utils;

import android.app.Service;

import kotlin.jvm.internal.Intrinsics;

public abstract class ServiceKt {

    public static final void detachFromForeground(Service service) {
        Intrinsics.checkNotNullParameter(service, "<this>");
        // Flag 1 is STOP_FOREGROUND_REMOVE, so the notification is removed along with the
        // foreground state.
        service.stopForeground(1);
    }
}
