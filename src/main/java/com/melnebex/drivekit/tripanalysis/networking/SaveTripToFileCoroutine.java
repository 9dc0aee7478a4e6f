/*
 * Writes a trip's JSON text to a file in the app's private storage, then passes that file name to
 * TripPoster.enqueueRepostWork$TripAnalysis_release. The file name and JSON are captured at
 * construction and copied into each new instance by create and invoke. The work happens in one
 * pass of invokeSuspend without suspending. Any failure, including I/O errors, is rethrown as-is.
 */
package com.melnebex.drivekit.tripanalysis.networking;

import android.content.Context;

import com.melnebex.drivekit.core.DriveKit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.FileOutputStream;

public final class SaveTripToFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $fileName;
    public final String $jsonTrip;

    public SaveTripToFileCoroutine(String fileName, String jsonTrip, Continuation continuation) {
        super(2, continuation);
        this.$fileName = fileName;
        this.$jsonTrip = jsonTrip;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveTripToFileCoroutine(this.$fileName, this.$jsonTrip, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return new SaveTripToFileCoroutine(this.$fileName, this.$jsonTrip, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure(obj);
            // Context.MODE_PRIVATE truncates any existing file of this name rather than
            // appending.
            FileOutputStream outputStream = DriveKit.INSTANCE.getApplicationContext().openFileOutput(this.$fileName, Context.MODE_PRIVATE);
            String json = this.$jsonTrip;
            Intrinsics.checkNotNullExpressionValue(json, "jsonTrip");
            // The text is encoded as UTF-8, so a non-ASCII character such as "é" takes two bytes
            // in the file.
            byte[] bytes = json.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            outputStream.write(bytes);
            outputStream.close();
            // The work is enqueued only after the stream has been written and closed. If writing
            // throws, the file is not enqueued and the stream is left unclosed.
            TripPoster.enqueueRepostWork$TripAnalysis_release(this.$fileName);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original Throwable without wrapping it, so checked
            // exceptions such as IOException reach the coroutine's caller unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
