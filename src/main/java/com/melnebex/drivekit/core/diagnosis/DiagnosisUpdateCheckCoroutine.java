/*
 * Decides from stored timestamps whether to ask the SdkDiagnosis instance for a log file, and
 * completes in one call with no suspension point. ConnectivityRefreshCoroutine launches it on the
 * IO dispatcher.
 */
package com.melnebex.drivekit.core.diagnosis;

import android.text.format.DateUtils;

import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils;

public final class DiagnosisUpdateCheckCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public DiagnosisUpdateCheckCoroutine(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DiagnosisUpdateCheckCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return new DiagnosisUpdateCheckCoroutine((kotlin.coroutines.Continuation) obj2).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        final DriveKitSharedPreferencesUtils utils = DriveKitSharedPreferencesUtils.INSTANCE;
        // Once a last-update time is stored, it alone decides the outcome; otherwise the
        // first-init date is measured against the deferred threshold.
        if (utils.contains("drivekit-diagnosis-last-update")) {
            // Example: an update stored 25 hours ago gives 90,000,000 ms, which is above
            // DAY_IN_MILLIS of 86,400,000, so a log file is requested; at exactly one day nothing
            // happens, because the test is strict.
            long lastUpdate = utils.getLong("drivekit-diagnosis-last-update");
            // More than one day since the last update
            if (System.currentTimeMillis() - lastUpdate > DateUtils.DAY_IN_MILLIS) {
                SdkDiagnosis.instance.onLogFileRequested();
            }
        } else {
            long firstInitDate = utils.getLong("drivekit-first-init-date");
            // The threshold is SdkDiagnosis.deferredValue converted to int and compared as
            // milliseconds with the time elapsed since the first-init date.
            if (System.currentTimeMillis() - firstInitDate > ((Number) SdkDiagnosis.deferredValue.getValue()).intValue()) {
                SdkDiagnosis.instance.onLogFileRequested();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
