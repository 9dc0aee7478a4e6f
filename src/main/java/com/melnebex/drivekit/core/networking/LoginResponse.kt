/*
 * Holds a login answer's token and refresh token; the access list and device ids may be null.
 */
package com.melnebex.drivekit.core.networking

import com.melnebex.drivekit.core.access.AccessType
import java.io.Serializable

internal data class LoginResponse(
    val token: String,
    val refreshToken: String,
    val authorizedAccess: List<AccessType>?,
    val deviceIds: List<String>?
): Serializable
