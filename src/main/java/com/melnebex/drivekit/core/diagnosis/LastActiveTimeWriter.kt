package com.melnebex.drivekit.core.diagnosis

import com.melnebex.drivekit.core.backup.BackupState

internal object LastActiveTimeWriter {
    /**
     * Active time is always refreshed; the event is stored only when updateHomeState is true.
     */
    internal suspend fun write(updateHomeState: Boolean, event: Event) {
        val currentTime = System.currentTimeMillis()
        BackupState.putLong("lastActiveTime", currentTime)
        if (updateHomeState) {
            SdkDiagnosis.storeEvent(event)
        }
    }
}
