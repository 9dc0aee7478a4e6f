/*
 * Kotlin helpers for ApplicationExitInfo. Like that class, they exist only on API 30 and up.
 * description() returns the platform's optional free text, which may be null. reason() turns the
 * numeric reason code into a fixed name suited to logs and reports.
 */
package com.melnebex.drivekit.core.extension

import android.app.ApplicationExitInfo
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.R)
fun ApplicationExitInfo.description(): String? = description

/**
 * The name of the exit reason, e.g. "CRASH" for REASON_CRASH.
 */
@RequiresApi(Build.VERSION_CODES.R)
fun ApplicationExitInfo.reason(): String = when (reason) {
    ApplicationExitInfo.REASON_EXIT_SELF -> "EXIT_SELF"
    ApplicationExitInfo.REASON_SIGNALED -> "SIGNALED"
    ApplicationExitInfo.REASON_LOW_MEMORY -> "LOW_MEMORY"
    ApplicationExitInfo.REASON_CRASH -> "CRASH"
    ApplicationExitInfo.REASON_CRASH_NATIVE -> "CRASH_NATIVE"
    ApplicationExitInfo.REASON_ANR -> "ANR"
    ApplicationExitInfo.REASON_INITIALIZATION_FAILURE -> "INITIALIZATION_FAILURE"
    ApplicationExitInfo.REASON_PERMISSION_CHANGE -> "PERMISSION_CHANGE"
    ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE -> "EXCESSIVE_RESOURCE_USAGE"
    ApplicationExitInfo.REASON_USER_REQUESTED -> "USER_REQUESTED"
    ApplicationExitInfo.REASON_USER_STOPPED -> "USER_STOPPED"
    ApplicationExitInfo.REASON_DEPENDENCY_DIED -> "DEPENDENCY_DIED"
    // Any code not listed, such as REASON_UNKNOWN or a code from a newer release, falls to the
    // else branch and reads UNKNOWN.
    ApplicationExitInfo.REASON_OTHER -> "OTHER"
    else -> "UNKNOWN"
}
