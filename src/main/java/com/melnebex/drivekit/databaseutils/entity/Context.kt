package com.melnebex.drivekit.databaseutils.entity

/**
 * Road context of a manual trip, stored by its int value.
 */
enum class Context(val value: Int) {
    UNKNOWN(0),
    CITY(1),
    ROAD(2),
    HIGHWAY(3),
    MIXED(4);

    companion object {
        /**
         * Any int without a constant, such as 7, reads as UNKNOWN.
         */
        fun getEnum(value: Int): Context = values().firstOrNull { it.value == value } ?: UNKNOWN

        fun getValue(context: Context?): Int? = context?.value
    }
}
