/*
 * Holds a driver's first name, last name and pseudo, all non-null strings.
 */
package com.melnebex.drivekit.core.driver

data class GetUserInfoResponse(
            val firstname: String,
            val lastname: String,
            val pseudo: String)
