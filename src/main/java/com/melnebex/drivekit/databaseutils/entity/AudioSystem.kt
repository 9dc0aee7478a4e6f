package com.melnebex.drivekit.databaseutils.entity

/**
 * Audio route of a phone call, read by name from the server's text and stored by name.
 */
enum class AudioSystem {
    /**
     * Constants are stored by name, so renaming one no longer matches saved rows.
     */
    UNKNOWN,
    MICRO,
    SPEAKER,
    BLUETOOTH,
    HEADSET
}
