/*
 * Request body that updateUserInfo builds from three nullable names.
 */
package com.melnebex.drivekit.core.driver

import java.io.Serializable

internal data class UpdateUserInfoDataRequest (
         val firstname: String?,
         val lastname: String?,
         val pseudo: String?)
: Serializable
