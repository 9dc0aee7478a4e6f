/*
 * Sealed, so a when over it is exhaustive: either the singleton NO_CALL or CALLING with a nullable
 * audioSystem.
 */
package com.melnebex.drivekit.tripanalysis.entity

import androidx.annotation.Keep

@Keep
sealed class CrashDetectionCallState {
    object NO_CALL: CrashDetectionCallState()
    data class CALLING(val audioSystem: String?): CrashDetectionCallState()
}
