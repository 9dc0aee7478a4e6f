/*
 * Fires after the timeout unless its job was cancelled first, then reports an empty address list
 * and resumes the waiting geocode coroutine.
 */
package com.melnebex.drivekit.core.geocoder

import android.location.Address
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun timeoutResumeCoroutine(
    scope: CoroutineScope,
    timeout: Long,
    lock: Any,
    callback: (List<Address>) -> Unit,
    continuation: Continuation<Unit>
) {
    delay(timeout)
    synchronized(lock) {
        // This check runs under the lock that is also passed to GeocodeCallback along with this
        // job.
        if (scope.isActive) {
            callback(listOf())
            continuation.resume(Unit)
        }
    }
}
