package com.melnebex.drivekit.databaseutils.entity

/**
 * State of a challenge, stored by its name.
 */
enum class ChallengeStatus {
    /**
     * Stored by name, so renaming a constant no longer matches saved rows.
     */
    SCHEDULED,
    PENDING,
    FINISHED,
    ARCHIVED
}
