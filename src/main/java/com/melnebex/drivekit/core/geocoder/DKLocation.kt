/*
 * Latitude and longitude pair that the reverse geocoder turns into an address.
 */
package com.melnebex.drivekit.core.geocoder

data class DKLocation(val latitude: Double, val longitude: Double)
