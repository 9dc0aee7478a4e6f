/*
 * Sends ACTION_CHECK_TRIP_RECORDING_ALLOWED with the callback handle and a voucher id map, passing
 * no result callback, so any reply is ignored; without a background channel nothing is sent.
 */
package life.fairconnect.melnebex_sdk_plugin

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/** Asks the Dart side whether trip recording is allowed for the given voucher. */
internal class MelneBexSDKManagerSdkStateChangedClosure(
    private val manager: MelneBexSDKManager,
    private val checkTripRecordingAllowedHandle: Long,
    private val voucherId: AtomicReference<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The voucher id is read from the shared reference at send time, not at construction, and
        // may be null.
        manager.backgroundChannel?.invokeMethod("ACTION_CHECK_TRIP_RECORDING_ALLOWED", listOf(
            checkTripRecordingAllowedHandle, mapOf(
                "voucherId" to voucherId.get(),
            )
        ))
    }
}
