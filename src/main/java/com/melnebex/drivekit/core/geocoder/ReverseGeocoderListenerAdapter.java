/*
 * Bridges the function-style address callback to the listener interface. Each invoke rejects a
 * null list, passes the addresses unchanged to onResponse and returns Unit. This lets it serve
 * wherever a one-argument function of addresses is expected.
 */
package com.melnebex.drivekit.core.geocoder;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards the found addresses to a [DKReverseGeocoderListener].
 */
public final class ReverseGeocoderListenerAdapter extends Lambda<Unit> implements Function1<List<DKAddress>, Unit> {
    public final DKReverseGeocoderListener $listener;

    public ReverseGeocoderListenerAdapter(DKReverseGeocoderListener listener) {
        super(1);
        this.$listener = listener;
    }

    @Override
    public final Unit invoke(List<DKAddress> addresses) {
        Intrinsics.checkNotNullParameter(addresses, "it");
        this.$listener.onResponse(addresses);
        return Unit.INSTANCE;
    }
}
