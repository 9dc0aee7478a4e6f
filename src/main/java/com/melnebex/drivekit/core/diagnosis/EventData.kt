/*
 * Holds one diagnosis event in the form sent to the backend: a formatted date string, a type name
 * and a value.
 */
package com.melnebex.drivekit.core.diagnosis

internal data class EventData(
        val date: String,
        val type: String,
        val value: String
)
