package com.melnebex.drivekit.databaseutils.entity

/**
 * How trips of a vehicle are started, stored by its int value; the names are also read from the
 * server's text.
 */
enum class DetectionMode(val value: Int) {
    DISABLED(0),
    GPS(1),
    BEACON(2),
    BLUETOOTH(3);

    companion object {
        /**
         * An unmatched stored value, such as 4, reads as DISABLED.
         */
        fun getEnum(value: Int): DetectionMode = values().firstOrNull { it.value == value } ?: DISABLED

        /**
         * Null maps to null, not to 0.
         */
        fun getValue(mode: DetectionMode?): Int? = mode?.value
    }
}
