/*
 * Success reply model holding one message string; @Keep shields it from shrinking.
 */
package com.melnebex.drivekit.networking.utils

import androidx.annotation.Keep

@Keep
data class OkResponse(
        val message: String
)
