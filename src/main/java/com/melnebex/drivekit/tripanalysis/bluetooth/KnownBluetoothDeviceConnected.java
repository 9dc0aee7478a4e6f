/*
 * Event carrying the BluetoothDeviceData of a device reported by the adapter. Its equality, hash
 * and text all come from that one device object.
 */
package com.melnebex.drivekit.tripanalysis.bluetooth;

import com.melnebex.drivekit.tripanalysis.entity.BluetoothDeviceData;

import kotlin.jvm.internal.Intrinsics;

public final class KnownBluetoothDeviceConnected extends BluetoothEvent {
    public final BluetoothDeviceData device;

    public KnownBluetoothDeviceConnected(BluetoothDeviceData device) {
        super(0);
        Intrinsics.checkNotNullParameter(device, "device");
        this.device = device;
    }

    public final BluetoothDeviceData getDevice() {
        return this.device;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof KnownBluetoothDeviceConnected)) {
            return false;
        }
        KnownBluetoothDeviceConnected obj = (KnownBluetoothDeviceConnected) object;
        // BluetoothDeviceData does not override equals, so this compares references. Two events
        // built separately from the same address and name are not equal.
        if (!Intrinsics.areEqual(this.device, obj.device)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // BluetoothDeviceData has no hashCode override, so this is its identity hash, which stays
        // consistent with equals.
        return this.device.hashCode();
    }

    @Override
    public final String toString() {
        return "KnownBluetoothDeviceConnected(device=" + this.device + ")";
    }

}
