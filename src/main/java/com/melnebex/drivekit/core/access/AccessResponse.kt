/*
 * Data holder pairing an optional access list with optional device IDs.
 */
package com.melnebex.drivekit.core.access

data class AccessResponse(val authorizedAccess: List<AccessType>?, val deviceIds: List<String>?)
