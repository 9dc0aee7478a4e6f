/*
 * Reads the stored "lastActiveTime" value as a nullable Long through a suspending preference load.
 */
package com.melnebex.drivekit.core.diagnosis

import com.melnebex.drivekit.core.backup.loadLongPreference

internal object LastActiveTimeReader {
    internal suspend fun read(): Long? {
        return loadLongPreference("lastActiveTime")
    }
}
