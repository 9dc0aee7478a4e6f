package com.melnebex.drivekit.databaseutils.entity

/**
 * Kind of a ranking, stored by its name; value is the text sent to the server.
 */
enum class RankingType(val value: String) {
    /**
     * Stored by name, but value, not name, is the text the server receives.
     */
    SAFETY("safety"),
    ECO_DRIVING("ecoDriving"),
    DISTRACTION("distraction"),
    SPEEDING("speeding")
}
