/*
 * Contract for a trip analysis module: report Bluetooth usage and check trips to repost.
 */
package com.melnebex.drivekit.core.module;

public interface DKTripAnalysisModule {
    BluetoothUsage getBluetoothUsage();
    void checkTripToRepost();
}
