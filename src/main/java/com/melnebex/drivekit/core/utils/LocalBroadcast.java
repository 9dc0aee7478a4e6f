/*
 * Wraps an app-local LocalBroadcastManager behind static register and send calls. The manager is
 * built on first use through a Kotlin lazy delegate backed by LocalBroadcastManagerSupplier, and
 * later calls reuse that one instance.
 */
package com.melnebex.drivekit.core.utils;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class LocalBroadcast {

    public static final LocalBroadcast INSTANCE = new LocalBroadcast();

    private static final Lazy broadcastManagerDelegate = LazyKt.lazy(LocalBroadcastManagerSupplier.INSTANCE);

    private static LocalBroadcastManager getBroadcastManager() {
        // The delegate is untyped, so its value is cast; whatever the supplier returns must be a
        // LocalBroadcastManager.
        return (LocalBroadcastManager) broadcastManagerDelegate.getValue();
    }

    private LocalBroadcast() {
    }

    public static void registerReceiver(@NonNull BroadcastReceiver receiver,
                                 @NonNull IntentFilter filter) {
        getBroadcastManager().registerReceiver(receiver, filter);
    }

    public static void sendBroadcast(@NonNull Intent intent) {
        getBroadcastManager().sendBroadcast(intent);
    }
}
