/*
 * Internal response type holding a single user id string.
 */
package com.melnebex.drivekit.core.driver

internal data class UpdateUserIdResponse(val userId: String)
