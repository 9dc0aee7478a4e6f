/*
 * Four trip states; @Keep preserves their names under code shrinking.
 */
package com.melnebex.drivekit.tripanalysis.entity;

import androidx.annotation.Keep;

@Keep
public enum TripStatus {
    START,
    RUNNING,
    FINISHED,
    CANCELED
}
