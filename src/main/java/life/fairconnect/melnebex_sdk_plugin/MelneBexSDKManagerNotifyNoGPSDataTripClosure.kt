/*
 * Posts one ACTION_NOTIFY_NOGPSDATA_TRIP call to the Dart side when invoked as a suspend function;
 * the scope argument is not used. The payload is a two-element list: the callback handle first,
 * then a map of the device id, start and end dates and metadata. If the manager has no background
 * channel, nothing is sent or logged.
 */
package life.fairconnect.melnebex_sdk_plugin

import com.melnebex.drivekit.core.DriveKitLog
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope

/** Reports a trip without GPS data to the Dart side over the background channel. */
internal class MelneBexSDKManagerNotifyNoGPSDataTripClosure(
    private val manager: MelneBexSDKManager,
    private val notifyNoGPSDataTripHandle: Long,
    private val deviceId: Int,
    private val startDate: Int,
    private val endDate: Int,
    private val metadata: HashMap<String, String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.backgroundChannel?.invokeMethod("ACTION_NOTIFY_NOGPSDATA_TRIP", listOf(
            notifyNoGPSDataTripHandle, mapOf(
                "deviceId" to deviceId,
                "startDate" to startDate,
                "endDate" to endDate,
                "metadata" to metadata,
            )
        ), object : MethodChannel.Result {
            // All three result callbacks only log the outcome; nothing is retried or returned.
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                DriveKitLog.i(manager.TAG, "Completed ACTION_NOTIFY_NOGPSDATA_TRIP with error $errorCode, $errorMessage, $errorDetails")
            }

            override fun notImplemented() {
                DriveKitLog.i(manager.TAG, "ACTION_NOTIFY_NOGPSDATA_TRIP not implemented")
            }

            override fun success(result: Any?) {
                DriveKitLog.i(manager.TAG, "Completed ACTION_NOTIFY_NOGPSDATA_TRIP $result")
            }
        })
    }
}
