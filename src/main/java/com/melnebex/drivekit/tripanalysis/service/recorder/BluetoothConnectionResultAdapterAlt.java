/*
 * Adapts a BluetoothConnectionHandler to a one-argument Kotlin function: each call to invoke casts
 * its argument to BluetoothEvent and passes it on to the handler's onBluetoothConnectionResult.
 */
package com.melnebex.drivekit.tripanalysis.service.recorder;

import com.melnebex.drivekit.tripanalysis.bluetooth.BluetoothEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothConnectionResultAdapterAlt extends FunctionReference implements Function1 {
    public BluetoothConnectionResultAdapterAlt(Object tracker) {
        // The receiver is stored as Object and cast back to BluetoothConnectionHandler on every
        // invoke, so a wrong receiver type shows up only at call time.
        super(1, tracker, BluetoothConnectionHandler.class, "onBluetoothConnectionResult", "onBluetoothConnectionResult(Lcom/melnebex/drivekit/tripanalysis/bluetooth/BluetoothEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        BluetoothEvent connection = (BluetoothEvent) p1;
        // Null is rejected before the handler runs; the result is always Unit.
        Intrinsics.checkNotNullParameter(connection, "p0");
        ((BluetoothConnectionHandler) this.receiver).onBluetoothConnectionResult(connection);
        return Unit.INSTANCE;
    }
}
