/*
 * Exposes BluetoothConnectionHandler.onBluetoothConnectionResult as a Kotlin one-argument function
 * bound to a given handler, so a BluetoothEvent passed to invoke reaches that handler.
 */
package com.melnebex.drivekit.tripanalysis.service.recorder;

import com.melnebex.drivekit.tripanalysis.bluetooth.BluetoothEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothConnectionResultAdapterSecond extends FunctionReference implements Function1 {
    public BluetoothConnectionResultAdapterSecond(Object tracker) {
        // Records arity 1, the bound handler, and the method name and signature of the target;
        // invoke relies on this receiver being a BluetoothConnectionHandler.
        super(1, tracker, BluetoothConnectionHandler.class, "onBluetoothConnectionResult", "onBluetoothConnectionResult(Lcom/melnebex/drivekit/tripanalysis/bluetooth/BluetoothEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        BluetoothEvent connection = (BluetoothEvent) p1;
        // A null argument throws here instead of reaching the handler.
        Intrinsics.checkNotNullParameter(connection, "p0");
        ((BluetoothConnectionHandler) this.receiver).onBluetoothConnectionResult(connection);
        return Unit.INSTANCE;
    }
}
