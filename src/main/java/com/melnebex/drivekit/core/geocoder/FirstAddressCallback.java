/*
 * Reduces a list of platform Address results to one DKAddress. A non-empty list has its first
 * entry converted by ReverseGeocoder.computeAddress, and an empty list gives null. The wrapped
 * callback receives either value.
 */
package com.melnebex.drivekit.core.geocoder;

import android.location.Address;

import kotlin.Unit;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the first found address, or null when there is none, to the callback.
 */
public final class FirstAddressCallback extends Lambda<Unit> implements Function1<List<Address>, Unit> {
    public final Function1 $callback;

    public FirstAddressCallback(Function1 callback) {
        super(1);
        this.$callback = callback;
    }

    @Override
    public final Unit invoke(List<Address> addresses) {
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        // Entries after the first are ignored, and a null list has already thrown in the check
        // above.
        DKAddress address = !addresses.isEmpty() ? ReverseGeocoder.INSTANCE.computeAddress(CollectionsKt.first(addresses)) : null;
        this.$callback.invoke(address);
        return Unit.INSTANCE;
    }
}
