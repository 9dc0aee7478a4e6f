package com.melnebex.drivekit.core.geocoder;

import android.location.Address;
import android.location.Geocoder;

import kotlin.Result;
import kotlin.Unit;

import java.util.List;

import kotlinx.coroutines.Job;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Delivers the geocoding result only once, under the lock, while the job is not completed yet.
 */
public final class GeocodeCallback implements Geocoder.GeocodeListener {
    public final Object $lock;
    public final Job $job;
    public final Function1 $callback;
    public final Continuation $continuation;

    public GeocodeCallback(Object obj, Job job, Function1 function1, Continuation continuation) {
        this.$lock = obj;
        this.$job = job;
        this.$callback = function1;
        this.$continuation = continuation;
    }

    @Override
    public final void onGeocode(List<Address> addresses) {
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        Object obj = this.$lock;
        Job job = this.$job;
        Function1 function1 = this.$callback;
        Continuation continuation = this.$continuation;
        // The lock serialises this delivery against any other completion of the same job.
        synchronized (obj) {
            // If the job is already completed, the addresses are dropped and the continuation is
            // not resumed again.
            if (!job.isCompleted()) {
                // Completing the job first makes any later delivery skip the block.
                job.cancel((java.util.concurrent.CancellationException) null);
                function1.invoke(addresses);
                Result.Companion companion = Result.Companion;
                // Resumes the waiting coroutine only after the callback has run.
                continuation.resumeWith(Unit.INSTANCE);
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
