/*
 * Checked exception with no fields or message of its own, kept by @Keep.
 */
package com.melnebex.drivekit.tripanalysis.exception;

import androidx.annotation.Keep;

@Keep
public final class DriveKitTripAnalysisNotInitialized extends Exception {
}
