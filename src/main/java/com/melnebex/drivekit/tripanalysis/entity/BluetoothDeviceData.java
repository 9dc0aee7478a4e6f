/*
 * Serializable MAC address and optional name of a Bluetooth device. It can report whether its
 * address is among the devices configured in TripAnalysisConfig.
 */
package com.melnebex.drivekit.tripanalysis.entity;

import androidx.annotation.Keep;

import com.melnebex.drivekit.tripanalysis.TripAnalysisConfig;
import com.melnebex.drivekit.tripanalysis.bluetooth.BluetoothData;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class BluetoothDeviceData implements Serializable {
    private final String macAddress;
    private final String name;

    public BluetoothDeviceData(String macAddress, String name) {
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        this.macAddress = macAddress;
        this.name = name;
    }

    /**
     * Reads the configured list on every call, so a change to the configuration is seen at once.
     * The match is an exact, case-sensitive string compare, so an address stored in a different
     * letter case is not found. An empty list gives false.
     */
    public final boolean getKnown() {
        for (BluetoothData bluetoothDevice : TripAnalysisConfig.INSTANCE.getAllBluetoothDevices()) {
            if (Intrinsics.areEqual(bluetoothDevice.getMacAddress(), this.macAddress)) {
                return true;
            }
        }
        return false;
    }

    public final String getMacAddress() {
        return this.macAddress;
    }

    public final String getName() {
        return this.name;
    }
}
