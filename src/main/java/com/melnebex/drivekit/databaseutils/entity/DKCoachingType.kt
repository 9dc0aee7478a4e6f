package com.melnebex.drivekit.databaseutils.entity

/**
 * Kind of a coaching message, stored by its int value.
 */
enum class DKCoachingType(val value: Int) {
    INFORMATION(0),
    ADVICE(1),
    REPORT(2);

    companion object {
        /**
         * Unknown ints fall back to INFORMATION, so 5 reads as INFORMATION.
         */
        fun getEnum(value: Int): DKCoachingType = values().firstOrNull { it.value == value } ?: INFORMATION

        fun getValue(type: DKCoachingType): Int = type.value
    }
}
