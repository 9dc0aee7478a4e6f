/*
 * Data holder for an account deletion response carrying a single message string.
 */
package com.melnebex.drivekit.core.driver.deletion

data class DeleteAccountResponse(val message: String)
