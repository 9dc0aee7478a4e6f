package com.melnebex.drivekit.databaseutils.entity

/**
 * Means of transport of a trip, stored by its int value; a value with no constant reads as
 * UNKNOWN.
 */
enum class TransportationMode(val value: Int) {
    /**
     * The int is what gets stored, so renumbering a constant changes how saved trips read back.
     */
    UNKNOWN(0),
    CAR(1),
    MOTO(2),
    TRUCK(3),
    BUS(4),
    TRAIN(5),
    BOAT(6),
    BIKE(7),
    FLIGHT(8),
    SKIING(9),
    ON_FOOT(10),
    IDLE(11),
    OTHER(12);

    companion object {
        fun getEnum(value: Int): TransportationMode = values().firstOrNull { it.value == value } ?: UNKNOWN

        /**
         * Null maps to null rather than 0, keeping an absent mode distinct from UNKNOWN.
         */
        fun getValue(mode: TransportationMode?): Int? = mode?.value
    }
}
