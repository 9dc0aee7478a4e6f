package com.melnebex.drivekit.core.geocoder;

import android.location.Address;
import android.location.Geocoder;

import ij.Result;
import ij.Unit;

import java.util.List;

import jk.t1_2;

import nj.Continuation;
import nj.i_2;

import xj.Function1;

import yj.Intrinsics;

/**
 * Delivers the geocoding result only once, under the lock, while the job is not completed yet.
 */
public final class GeocodeCallback implements Geocoder.GeocodeListener {
    public final Object $lock;
    public final t1_2 $job;
    public final Function1 $callback;
    public final Continuation $continuation;

    public GeocodeCallback(Object obj, t1_2 job, Function1 function1, i_2 continuation) {
        this.$lock = obj;
        this.$job = job;
        this.$callback = function1;
        this.$continuation = continuation;
    }

    @Override
    public final void onGeocode(List<Address> addresses) {
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        Object obj = this.$lock;
        t1_2 job = this.$job;
        Function1 function1 = this.$callback;
        Continuation continuation = this.$continuation;
        // The lock serialises this delivery against any other completion of the same job.
        synchronized (obj) {
            // If the job is already completed, the addresses are dropped and the continuation is
            // not resumed again.
            if (!job.C0()) {
                // Completing the job first makes any later delivery skip the block.
                t1_2.a_2.a(job, null, 1, null);
                function1.invoke(addresses);
                Result.Companion companion = Result.Companion;
                // Resumes the waiting coroutine only after the callback has run.
                continuation.resumeWith(Result.a(Unit.INSTANCE));
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
