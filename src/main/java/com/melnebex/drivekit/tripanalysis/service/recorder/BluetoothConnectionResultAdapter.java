/*
 * Wraps a BluetoothConnectionHandler as a one-argument Kotlin function, so that a Bluetooth
 * connection result given to invoke is passed on to that handler's onBluetoothConnectionResult.
 */
package com.melnebex.drivekit.tripanalysis.service.recorder;

import com.melnebex.drivekit.tripanalysis.bluetooth.BluetoothEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothConnectionResultAdapter extends FunctionReference implements Function1 {
    public BluetoothConnectionResultAdapter(Object tracker) {
        // Arity 1, the bound receiver and the target's name and signature are recorded here; a
        // receiver that is not a BluetoothConnectionHandler fails with ClassCastException only
        // when invoke runs.
        super(1, tracker, BluetoothConnectionHandler.class, "onBluetoothConnectionResult", "onBluetoothConnectionResult(Lcom/melnebex/drivekit/tripanalysis/bluetooth/BluetoothEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        BluetoothEvent connection = (BluetoothEvent) p1;
        // A null event throws here, before the handler is reached.
        Intrinsics.checkNotNullParameter(connection, "p0");
        ((BluetoothConnectionHandler) this.receiver).onBluetoothConnectionResult(connection);
        return Unit.INSTANCE;
    }
}
