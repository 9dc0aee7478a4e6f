/*
 * Driver names cached and saved as JSON; any may be null.
 */
package com.melnebex.drivekit.core.driver

data class UserInfo (
    val firstname: String?,
    val lastname: String?,
    val pseudo: String?)
