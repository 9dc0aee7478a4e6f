package com.melnebex.drivekit.databaseutils.entity

/**
 * Theme of a coaching message, stored by its int value.
 */
enum class DKCoachingTheme(val value: Int) {
    GENERIC(0),
    SAFETY(1),
    ECO_DRIVING(2),
    DISTRACTION(3),
    SPEEDING(4);

    companion object {
        /**
         * Unknown ints fall back to GENERIC, so 9 reads as GENERIC.
         */
        fun getEnum(value: Int): DKCoachingTheme = values().firstOrNull { it.value == value } ?: GENERIC

        fun getValue(theme: DKCoachingTheme): Int = theme.value
    }
}
