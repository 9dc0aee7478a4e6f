package com.melnebex.drivekit.databaseutils.entity

/**
 * Weather during a manual trip, stored by its int value.
 */
enum class DKWeather(val value: Int) {
    UNKNOWN(0),
    SUN(1),
    CLOUD(2),
    RAIN(3),
    FOG(4),
    SNOW(5);

    companion object {
        /**
         * Values outside 0 to 5, such as -1, read as UNKNOWN.
         */
        fun from(value: Int): DKWeather = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
