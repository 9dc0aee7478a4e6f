package com.melnebex.drivekit.core.diagnosis

import com.melnebex.drivekit.core.backup.PutBackupLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object LastActiveTimeWriter {
    /**
     * Active time is always refreshed; the event is stored only when storeEvent is true.
     */
    internal suspend fun write(storeEvent: Boolean, event: Event) {
        val currentTime = System.currentTimeMillis()
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, PutBackupLong("lastActiveTime", currentTime, null) as suspend CoroutineScope.() -> Unit)
        if (storeEvent) {
            SdkDiagnosis.storeEvent(event)
        }
    }
}
