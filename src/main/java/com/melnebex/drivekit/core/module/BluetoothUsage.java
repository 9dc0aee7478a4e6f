/*
 * Three levels of Bluetooth use reported by a trip analysis module.
 */
package com.melnebex.drivekit.core.module;

public enum BluetoothUsage {
    NONE, CONFIGURED, REQUIRED
}
