/*
 * Error reply model with status, description, key and nullable argument keys.
 */
package com.melnebex.drivekit.networking.utils

import androidx.annotation.Keep

@Keep
data class ErrorResponse (
     val status: Int,
     val errorDescription: String,
     val errorKey: String,
     val errorsArgsKeys: String?
)
