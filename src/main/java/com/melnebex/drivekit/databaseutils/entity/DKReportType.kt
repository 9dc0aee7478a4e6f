package com.melnebex.drivekit.databaseutils.entity

/**
 * Period covered by a report message, stored by its name; no stored name gives null.
 */
enum class DKReportType {
    WEEKLY,
    MONTHLY;

    companion object {
        /**
         * Exact, case-sensitive match on names, so null or "weekly" gives null.
         */
        fun getEnum(value: String?): DKReportType? = values().firstOrNull { it.name == value }
    }
}
