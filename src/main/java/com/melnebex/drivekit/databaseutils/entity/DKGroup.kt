package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable
import java.util.Date

/**
 * A group of drivers and whether the driver has joined it.
 */
data class DKGroup(
    val groupId: String,
    val label: String,
    val creationDate: Date,
    val description: String?,
    val joined: Boolean
) : Serializable
