/*
 * Adapts the BluetoothAudioCallback interface to a single Kotlin function. Each callback becomes a
 * BluetoothEvent and is passed to the stored function. A missing device becomes the shared
 * BluetoothDisconnected instance. A found device becomes a KnownBluetoothDeviceConnected wrapping
 * its address and name.
 */
package com.melnebex.drivekit.tripanalysis.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.melnebex.drivekit.tripanalysis.entity.BluetoothDeviceData;
import com.melnebex.drivekit.tripanalysis.service.phonecall.BluetoothAudioCallback;

import kotlin.jvm.functions.Function1;

public final class BluetoothCallbackAdapter implements BluetoothAudioCallback {
    public final Function1 callback;

    public BluetoothCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onNoDevice() {
        this.callback.invoke(BluetoothDisconnected.INSTANCE);
    }

    @Override
    public final void onDeviceFound(BluetoothDevice bluetoothDevice) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bluetoothDevice, "bluetoothDevice");
        String address = bluetoothDevice.getAddress();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(address, "bluetoothDevice.address");
        // Only the address must be non-null; the name is passed unchecked and may be null.
        this.callback.invoke(new KnownBluetoothDeviceConnected(new BluetoothDeviceData(address, bluetoothDevice.getName())));
    }
}
