/*
 * A shared no-argument Kotlin function object whose invoke fetches the LocalBroadcastManager for
 * DriveKit's application context each time, so the context is read at call time.
 */
package com.melnebex.drivekit.core.utils;

import com.melnebex.drivekit.core.DriveKit;

import kotlin.jvm.internal.Lambda;

public final class LocalBroadcastManagerSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final LocalBroadcastManagerSupplier INSTANCE = new LocalBroadcastManagerSupplier();

    public LocalBroadcastManagerSupplier() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        return androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(DriveKit.INSTANCE.getApplicationContext());
    }
}
