/*
 * Lists the trip files stored in the app's private files directory, as a coroutine body. The
 * receiver argument is ignored. Each call to invoke builds a fresh instance and runs invokeSuspend
 * once, and that never suspends. Names are filtered through isTripFile.
 */
package com.melnebex.drivekit.tripanalysis.networking;

import com.melnebex.drivekit.core.DriveKit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;

public final class ListTripFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ListTripFilesCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListTripFilesCoroutine(continuation);
    }

    // Accepts the files whose name contains "trip".
    public static final boolean isTripFile(File file, String str) {
        Intrinsics.checkNotNullExpressionValue(str, "name");
        // Matching is case-sensitive because ignoreCase is false. For example, "mytrip.json"
        // matches and "Trip_1.json" does not.
        return StringsKt.contains(str, "trip", false);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return new ListTripFilesCoroutine((Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with a failure, it is rethrown here before any file access.
        ResultKt.throwOnFailure(obj);
        String[] list = DriveKit.INSTANCE.getApplicationContext().getFilesDir().list(ListTripFilesCoroutine::isTripFile);
        // File.list returns null when the directory cannot be listed, and that null is passed on
        // rather than turned into an empty list. An empty directory yields an empty list.
        return list != null ? ArraysKt.asList(list) : null;
    }
}
