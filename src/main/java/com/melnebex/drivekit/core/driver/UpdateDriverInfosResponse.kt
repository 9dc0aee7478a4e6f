/*
 * Response holding a single message string, its only field.
 */
package com.melnebex.drivekit.core.driver

data class UpdateDriverInfosResponse(val message: String)
