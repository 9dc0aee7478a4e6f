/*
 * Suspend lambda that runs the synchronous platform reverse geocoding call and forwards its result
 * to a callback. create copies the geocoder, coordinates and callback into a new instance tied to
 * the given continuation and stores the scope argument. invoke builds that instance and runs
 * invokeSuspend at once with Unit. invokeSuspend asks for at most one address at the coordinates.
 * The callback gets either that list or, when the geocoder returns null, an empty list.
 */
package com.melnebex.drivekit.core.geocoder;

import android.location.Address;
import android.location.Geocoder;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that triggers the geocoding
 */
public final class GeocodeFromLocationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Geocoder $geocoder;
    public final double $latitude;
    public final double $longitude;
    public final Function1 $callback;

    public GeocodeFromLocationCoroutine(Geocoder geocoder, double d, double d2, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$geocoder = geocoder;
        this.$latitude = d;
        this.$longitude = d2;
        this.$callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GeocodeFromLocationCoroutine geocodeFromLocationCoroutine = new GeocodeFromLocationCoroutine(this.$geocoder, this.$latitude, this.$longitude, this.$callback, continuation);
        geocodeFromLocationCoroutine.scope = obj;
        return geocodeFromLocationCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GeocodeFromLocationCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // A failure carried in the resumed value is rethrown before the geocoder is touched.
            ResultKt.throwOnFailure(obj);
            CoroutineScope scope = (CoroutineScope) this.scope;
            // Exceptions from this call skip the callback entirely and leave through the catch
            // below.
            List<Address> fromLocation = this.$geocoder.getFromLocation(this.$latitude, this.$longitude, 1);
            if (fromLocation != null) {
                this.$callback.invoke(fromLocation);
            }
            if (fromLocation == null) {
                this.$callback.invoke(CollectionsKt.emptyList());
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (like the geocoder's IOException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable leaves unchanged; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
