/*
 * Serializable coaching message record whose only mutable field is the read flag.
 */
package com.melnebex.drivekit.databaseutils.entity

import java.io.Serializable
import java.util.Date

/**
 * Title, start date, end date and report type are nullable; all other fields are required.
 */
data class CoachingMessage(
    val messageId: String,
    val title: String?,
    val message: String,
    val emissionDate: Date,
    val startDate: Date?,
    val endDate: Date?,
    var read: Boolean,
    val senderFirstName: String,
    val senderLastName: String,
    val type: DKCoachingType,
    val theme: DKCoachingTheme,
    val reportType: DKReportType?
) : Serializable
