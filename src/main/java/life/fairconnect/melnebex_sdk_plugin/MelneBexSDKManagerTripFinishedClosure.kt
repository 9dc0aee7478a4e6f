/*
 * On invocation, sends ACTION_CHECK_TRIP_RECORDING_ALLOWED with the handle and voucher id, passing
 * no result callback, so the Dart reply is dropped; a missing background channel skips the call.
 */
package life.fairconnect.melnebex_sdk_plugin

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/** Asks the Dart side whether trip recording is allowed for the given voucher. */
internal class MelneBexSDKManagerTripFinishedClosure(
    private val manager: MelneBexSDKManager,
    private val checkTripRecordingAllowedHandle: Long,
    private val voucherId: AtomicReference<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The voucher id is taken from the shared reference when this runs, so later updates are
        // seen and null may be sent.
        manager.backgroundChannel?.invokeMethod("ACTION_CHECK_TRIP_RECORDING_ALLOWED", listOf(
            checkTripRecordingAllowedHandle, mapOf(
                "voucherId" to voucherId.get(),
            )
        ))
    }
}
