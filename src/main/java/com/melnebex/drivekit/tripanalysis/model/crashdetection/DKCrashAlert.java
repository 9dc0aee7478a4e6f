package com.melnebex.drivekit.tripanalysis.model.crashdetection;

import androidx.annotation.Keep;

/**
 * [DKCrashAlert] describes the alert action to be performed when an accident is detected:
 * - [SOUND_AND_VIBRATION] : play a sound associated with a vibration of the device
 * - [VIBRATION] : vibrate the device
 * - [SILENCE] : no action performed (no sound, no vibration)
 */
@Keep
public enum DKCrashAlert {
    /**
     * Ordinals run from SILENCE (0) to SOUND_AND_VIBRATION (2); keep this order if ordinals are
     * stored or compared.
     */
    SILENCE,
    VIBRATION,
    SOUND_AND_VIBRATION
}
