/*
 * Request body that updateUserId sends, carrying only the new id.
 */
package com.melnebex.drivekit.core.driver

import java.io.Serializable

internal data class UpdateUserIdDataRequest(
    val userId: String)
: Serializable
