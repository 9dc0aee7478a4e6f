package com.melnebex.drivekit.core.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A new formatter is made on each call, and Locale.US keeps the digits ASCII whatever the device
 * locale.
 */
object DKDateUtils {
    /**
     * The date format of the server, e.g. 2020-01-31T10:15:30.000+0100.
     */
    fun toDriveKitBackendFormat(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(date)
}
