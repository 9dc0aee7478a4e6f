package com.melnebex.drivekit.core.geocoder;

import ij.Unit;

import java.util.List;

import xj.Function1;

import yj.Intrinsics;
import yj.Lambda;

/**
 * Forwards the found addresses to a [DKReverseGeocoderListener].
 */
public final class ReverseGeocoderListenerAdapter extends Lambda implements Function1 {
    public final DKReverseGeocoderListener $listener;

    public ReverseGeocoderListenerAdapter(DKReverseGeocoderListener dKReverseGeocoderListener) {
        super(1);
        this.$listener = dKReverseGeocoderListener;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // A null list fails here before the listener is reached.
        Intrinsics.checkNotNullParameter(list, "it");
        this.$listener.onResponse(list);
        return Unit.INSTANCE;
    }
}
