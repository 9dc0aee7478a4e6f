/*
 * Fills fixed slots with reverse-geocoded addresses. Each invoke bumps the shared counter and
 * stores the address at the slot given by the indexed value. Once the count matches the requested
 * list's size, the whole list goes to the callback.
 */
package com.melnebex.drivekit.core.geocoder;

import kotlin.Unit;

import java.util.List;

import kotlin.collections.IndexedValue;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Stores each address at its index and invokes the callback once every requested address is in.
 */
public final class AddressCollector extends Lambda<Unit> implements Function1<DKAddress, Unit> {
    public final Ref.IntRef $counter;
    public final List $addresses;
    public final IndexedValue $indexProvider;
    public final List $requested;
    public final Function1 $callback;

    public AddressCollector(Ref.IntRef counter, List addresses, IndexedValue indexProvider, List requested, Function1 callback) {
        super(1);
        this.$counter = counter;
        this.$addresses = addresses;
        this.$indexProvider = indexProvider;
        this.$requested = requested;
        this.$callback = callback;
    }

    @Override
    public final Unit invoke(DKAddress address) {
        this.$counter.element++;
        // List.set only replaces an existing slot, so the list must already hold at least index+1
        // entries. A duplicate index overwrites the earlier address but still counts.
        this.$addresses.set(this.$indexProvider.getIndex(), address);
        // The callback fires on the call that brings the count to the requested size: with 3
        // requested, the third call fires it and a fourth does not.
        if (this.$requested.size() == this.$counter.element) {
            this.$callback.invoke(this.$addresses);
        }
        return Unit.INSTANCE;
    }
}
