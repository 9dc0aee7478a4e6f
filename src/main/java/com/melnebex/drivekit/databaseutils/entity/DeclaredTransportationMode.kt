package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable

/**
 * Transportation mode that the driver declared for a trip.
 */
data class DeclaredTransportationMode(
    val transportationMode: TransportationMode?,
    val comment: String?,
    val passenger: Boolean?
) : Serializable
