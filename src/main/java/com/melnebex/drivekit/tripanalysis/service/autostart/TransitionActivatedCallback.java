/*
 * Success callback for the transition registration task in AutoStartManager; the shared INSTANCE
 * logs that transition updates are active, ignores the task result and returns Unit.
 */
package com.melnebex.drivekit.tripanalysis.service.autostart;

import com.melnebex.drivekit.core.DriveKitLog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class TransitionActivatedCallback extends Lambda implements Function1 {
    public static final TransitionActivatedCallback INSTANCE = new TransitionActivatedCallback();
    public TransitionActivatedCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Void it = (Void) o;
        DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Auto start mode transition activated");
        return Unit.INSTANCE;
    }
}
