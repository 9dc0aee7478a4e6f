/*
 * Sends the notifications-active flag to the Dart side under ACTION_CHECK_NOTIFICATIONS_STATE,
 * with the callback handle as the first list element, and keeps the broadcast's PendingResult open
 * until that call settles. finish is reached on every path: in whichever result callback fires, or
 * at once through the elvis branch when there is no channel. Leaving it unfinished would keep the
 * broadcast counted as in progress after the receiver returns.
 */
package life.fairconnect.melnebex_sdk_plugin

import android.content.BroadcastReceiver
import com.melnebex.drivekit.core.DriveKitLog
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope

/** Reports the notifications state to the Dart side and finishes the broadcast once answered. */
internal class MelneBexSDKManagerNotifyNotificationsStateChangedClosure(
    private val manager: MelneBexSDKManager,
    private val checkNotificationsStateHandle: Long,
    private val notificationsActive: Boolean,
    private val callResult: BroadcastReceiver.PendingResult,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When no background channel is set no callback runs, so the broadcast is finished
        // here.
        manager.backgroundChannel?.invokeMethod("ACTION_CHECK_NOTIFICATIONS_STATE", listOf(
            checkNotificationsStateHandle, mapOf(
                "notificationsActive" to notificationsActive
            )
        ), object : MethodChannel.Result {
            // Error, not-implemented and success each log and then finish, so the broadcast ends
            // whatever the Dart side answers.
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                DriveKitLog.i(manager.TAG, "Completed ACTION_CHECK_NOTIFICATIONS_STATE with error $errorCode, $errorMessage, $errorDetails")
                callResult.finish()
            }

            override fun notImplemented() {
                DriveKitLog.i(manager.TAG, "ACTION_CHECK_NOTIFICATIONS_STATE not implemented")
                callResult.finish()
            }

            override fun success(result: Any?) {
                DriveKitLog.i(manager.TAG, "Completed ACTION_CHECK_NOTIFICATIONS_STATE $result")
                callResult.finish()
            }
        }) ?: callResult.finish()
    }
}
