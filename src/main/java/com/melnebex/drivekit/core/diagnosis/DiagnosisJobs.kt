package com.melnebex.drivekit.core.diagnosis

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Job launched by SdkDiagnosis.recordEvent: refreshes the last active time and, when forced,
 * stores the event.
 */
class RecordEventJob(
    private val force: Boolean,
    private val event: Event,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not read; all the work is in LastActiveTimeWriter.write, and the continuation
     * is never kept.
     */
    override suspend fun invoke(scope: CoroutineScope) = LastActiveTimeWriter.write(force, event)
}

/**
 * Task run by SdkDiagnosis.recordUninstallEvent: the last time the app was active, if known.
 */
class LastUninstallDateTask(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Long? {
    /**
     * The scope is not read; returns null when no active time was stored.
     */
    override suspend fun invoke(scope: CoroutineScope) = LastActiveTimeReader.read()
}
