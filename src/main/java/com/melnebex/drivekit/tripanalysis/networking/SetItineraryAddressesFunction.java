/*
 * Callback that copies geocoded departure and arrival addresses into the ItineraryData captured at
 * construction. It expects a list whose first element is the departure DKAddress and whose second
 * is the arrival DKAddress. Each element may be null.
 */
package com.melnebex.drivekit.tripanalysis.networking;

import com.melnebex.drivekit.core.geocoder.DKAddress;
import com.melnebex.drivekit.tripanalysis.entity.ItineraryData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class SetItineraryAddressesFunction extends Lambda implements Function1 {
    public final ItineraryData $itinerary;

    public SetItineraryAddressesFunction(ItineraryData itineraryData) {
        super(1);
        this.$itinerary = itineraryData;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "addresses");
        // The list must have at least two elements, or get throws IndexOutOfBoundsException. Extra
        // elements are ignored.
        DKAddress fromAddress = (DKAddress) list.get(0);
        DKAddress toAddress = (DKAddress) list.get(1);
        // A null address clears both its fields. For example, given [A, null], the departure
        // address and city come from A, and the arrival address and city are set to null.
        this.$itinerary.setDepartureAddress(fromAddress != null ? fromAddress.getAddress() : null);
        this.$itinerary.setDepartureCity(fromAddress != null ? fromAddress.getCity() : null);
        this.$itinerary.setArrivalAddress(toAddress != null ? toAddress.getAddress() : null);
        this.$itinerary.setArrivalCity(toAddress != null ? toAddress.getCity() : null);
        return Unit.INSTANCE;
    }
}
