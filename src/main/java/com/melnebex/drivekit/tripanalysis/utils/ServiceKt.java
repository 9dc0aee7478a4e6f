package com.melnebex.drivekit.tripanalysis.utils;

import android.app.Service;

import kotlin.jvm.internal.Intrinsics;

public abstract class ServiceKt {

    public static final void detachFromForeground(Service service) {
        Intrinsics.checkNotNullParameter(service, "<this>");
        // The notification is removed along with the foreground state.
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }
}
