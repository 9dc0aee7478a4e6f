package com.melnebex.drivekit.databaseutils.entity

/**
 * Theme of a streak, stored by its name; value is the server's theme text.
 */
enum class StreakTheme(val value: String) {
    PHONE_DISTRACTION("PHONE_DISTRACTION"),
    SAFETY("SAFETY"),
    ACCELERATION("ACCELERATION"),
    BRAKE("BRAKE"),
    ADHERENCE("ADHERENCE"),
    SPEEDING_LIMIT("SPEEDING_LIMIT"),
    CALL("CALL");

    companion object {
        /**
         * Throws NoSuchElementException for theme text with no constant, unlike the fallbacks of
         * the other enums.
         */
        fun getEnum(serverTheme: String): StreakTheme = values().first { it.value == serverTheme }
    }
}
