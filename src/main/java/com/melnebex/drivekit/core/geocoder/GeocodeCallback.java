/*
 * Platform Geocoder listener that delivers addresses only while the job is not yet completed, all
 * under a shared lock. It cancels the job, passes the list to the callback and then resumes the
 * suspended continuation with Unit.
 */
package com.melnebex.drivekit.core.geocoder;

import android.location.Address;
import android.location.Geocoder;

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

    public GeocodeCallback(Object lock, Job job, Function1 callback, Continuation continuation) {
        this.$lock = lock;
        this.$job = job;
        this.$callback = callback;
        this.$continuation = continuation;
    }

    @Override
    public final void onGeocode(List<Address> addresses) {
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        synchronized (this.$lock) {
            // Once the job is completed, later or competing results are dropped and the
            // continuation is not resumed from here.
            if (!this.$job.isCompleted()) {
                this.$job.cancel((java.util.concurrent.CancellationException) null);
                this.$callback.invoke(addresses);
                this.$continuation.resumeWith(Unit.INSTANCE);
            }
        }
    }
}
