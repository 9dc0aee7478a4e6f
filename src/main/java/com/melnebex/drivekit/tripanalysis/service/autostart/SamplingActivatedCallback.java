/*
 * Success callback for the sampling registration task in AutoStartManager; the shared INSTANCE
 * logs that sampling is active, ignores the task result and returns Unit.
 */
package com.melnebex.drivekit.tripanalysis.service.autostart;

import com.melnebex.drivekit.core.DriveKitLog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SamplingActivatedCallback extends Lambda implements Function1 {
    public static final SamplingActivatedCallback INSTANCE = new SamplingActivatedCallback();
    public SamplingActivatedCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Void it = (Void) o;
        DriveKitLog.INSTANCE.i("DriveKit Trip Analysis", "Auto start mode sampling activated");
        return Unit.INSTANCE;
    }
}
