/*
 * Serializable record of a Bluetooth device's MAC address and optional name. Its identity is the
 * address alone, so two instances with the same address but different names are equal.
 */
package com.melnebex.drivekit.tripanalysis.bluetooth;

import androidx.annotation.Keep;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class BluetoothData implements Serializable {

    private final String macAddress;
    private final String name;

    public BluetoothData(String macAddress, String name) {
        // The address must be non-null because hashCode calls it directly; the name may be null.
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        this.macAddress = macAddress;
        this.name = name;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof BluetoothData) {
            // The name is ignored, so instances differing only by name compare equal.
            return Intrinsics.areEqual(this.macAddress, ((BluetoothData) object).macAddress);
        }
        return false;
    }

    public final String getMacAddress() {
        return this.macAddress;
    }

    public final String getName() {
        return this.name;
    }

    // Equality is by MAC address only, so the hash must not depend on the name.
    @Override
    public int hashCode() {
        return this.macAddress.hashCode();
    }

}
