package com.melnebex.drivekit.core.utils;

import com.melnebex.drivekit.core.DriveKit;

import yj.m_2;

/**
 * Supplies the local broadcast manager tied to the DriveKit application context, evaluated each
 * time it is invoked.
 */
public final class LocalBroadcastManagerSupplier extends m_2 implements xj.a_2 {
    public static final LocalBroadcastManagerSupplier INSTANCE = new LocalBroadcastManagerSupplier();

    public LocalBroadcastManagerSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return w3.a_2.b(DriveKit.INSTANCE.getApplicationContext());
    }
}
