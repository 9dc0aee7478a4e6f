/*
 * Holds a trip's coordinates plus index and time lists for screen lock, call and speeding data.
 */
package com.melnebex.drivekit.databaseutils.entity

/**
 * Only itinId is in the constructor, so equals, hashCode and toString ignore every body property.
 */
data class Route(
    val itinId: String
) {
    /**
     * These lists stay null until assigned.
     */
    var screenLockedIndex: List<Int>? = null
    var screenLockedTime: List<Int>? = null
    var callIndex: List<Int>? = null
    var callTime: List<Int>? = null
    var speedingTime: List<Int>? = null
    var speedingIndex: List<Int>? = null
    var screenStatus: List<Int>? = null
    /**
     * Coordinates default to empty lists rather than null.
     */
    var latitude: List<Double> = mutableListOf()
    var longitude: List<Double> = mutableListOf()
}
