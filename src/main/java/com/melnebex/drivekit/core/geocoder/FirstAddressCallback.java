package com.melnebex.drivekit.core.geocoder;

import android.location.Address;

import ij.Unit;

import java.util.List;

import jj.CollectionsKt;

import xj.Function1;

import yj.Intrinsics;
import yj.Lambda;

/**
 * Passes the first found address, or null when there is none, to the callback.
 */
public final class FirstAddressCallback extends Lambda implements Function1 {
    public final Function1 $callback;

    public FirstAddressCallback(Function1 function1) {
        super(1);
        this.$callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        List addresses = (List) obj;
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        // An empty list yields null; otherwise only the first address is converted, the rest are
        // ignored.
        DKAddress dKAddress2 = !addresses.isEmpty() ? ReverseGeocoder.INSTANCE.computeAddress((Address) CollectionsKt.first(addresses)) : null;
        this.$callback.invoke(dKAddress2);
        return Unit.INSTANCE;
    }
}
