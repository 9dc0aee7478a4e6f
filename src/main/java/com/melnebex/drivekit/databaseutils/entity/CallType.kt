package com.melnebex.drivekit.databaseutils.entity

/**
 * Status of a phone call during a trip, read by name from the server's text and stored by name.
 */
enum class CallType {
    /**
     * Names must match the server's call status text exactly.
     */
    INCOMING,
    OUTGOING,
    UNKNOWN
}
