/*
 * Turns a list of TripWithRelations rows into Trip objects, keeping their order and building each
 * one with toTrip().
 */
package com.melnebex.drivekit.databaseutils.entity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TripKt {
    public static final List<Trip> toTrips(List<TripWithRelations> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // collectionSizeOrDefault returns the list's own size, since a List is a Collection, so
        // three rows give an initial capacity of three.
        ArrayList<Trip> trips = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (TripWithRelations relations : list) {
            trips.add(relations.toTrip());
        }
        return trips;
    }
}
