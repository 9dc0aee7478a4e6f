package com.melnebex.drivekit.databaseutils.entity

/**
 * Category of a badge, stored by its name.
 */
enum class BadgeCategory {
    /**
     * Stored by name, so a renamed constant no longer matches saved rows.
     */
    GENERIC,
    SAFETY,
    ECO_DRIVING,
    CALL,
    PHONE_DISTRACTION
}
