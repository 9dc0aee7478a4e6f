/*
 * Callback that receives the outcome of a detection mode edit as one status value.
 */
package com.melnebex.drivekit.vehicle;

import com.melnebex.drivekit.vehicle.manager.DetectionModeStatus;

public interface DetectionModeListener {
    void onResult(DetectionModeStatus status);
}
