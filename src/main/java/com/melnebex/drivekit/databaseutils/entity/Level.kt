package com.melnebex.drivekit.databaseutils.entity

/**
 * Level of a badge, from its index in the server's level list.
 */
enum class Level(val value: Int) {
    BRONZE(0),
    SILVER(1),
    GOLD(2);

    companion object {
        /**
         * An index past GOLD, such as 3, or a negative one reads as BRONZE.
         */
        fun getEnum(index: Int): Level = values().firstOrNull { it.value == index } ?: BRONZE
    }
}
