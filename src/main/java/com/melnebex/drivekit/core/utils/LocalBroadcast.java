package com.melnebex.drivekit.core.utils;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import ij.Lazy;
import ij.LazyKt;

import w3.LocalBroadcastManager;

/**
 * Wraps one LocalBroadcastManager, created lazily on first register or send.
 */
public final class LocalBroadcast {

    public static final LocalBroadcast INSTANCE = new LocalBroadcast();

    /**
     * Built only when first used, not when the class loads.
     */
    private static final Lazy broadcastManagerDelegate = LazyKt.lazy(LocalBroadcastManagerSupplier.INSTANCE);

    private LocalBroadcastManager getBroadcastManager() {
        return (LocalBroadcastManager) broadcastManagerDelegate.getValue();
    }

    private LocalBroadcast() {
    }

    /**
     * Receivers registered here only get intents sent through this local manager, not system
     * broadcasts.
     */
    public void registerReceiver(@NonNull BroadcastReceiver receiver,
                                 @NonNull IntentFilter filter) {
        getBroadcastManager().registerReceiver(receiver, filter);
    }

    public void sendBroadcast(@NonNull Intent intent) {
        getBroadcastManager().sendBroadcast(intent);
    }
}
