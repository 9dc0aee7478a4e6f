package com.melnebex.drivekit.tripanalysis.utils;

import android.app.Service;

import yj.l_2;

public abstract class ServiceKt {

    public static final void detachFromForeground(Service service) {
        l_2.e(service, "<this>");
        // Flag 1 is STOP_FOREGROUND_REMOVE, so the notification is removed along with the
        // foreground state.
        service.stopForeground(1);
    }
}
