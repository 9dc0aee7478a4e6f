/*
 * Keeps one queue of HTTP tasks, saved to shared preferences, and sends its head one at a time
 * through DriveKitRequest, acting as that request's listener. addRequest builds a task, puts it at
 * the head (HIGH) or the tail, saves the queue and tries to send. onResponse and onErrorResponse
 * clear the running flag and then, depending on the outcome, drop the finished task by identifier
 * and send the next one. Listeners registered by identifier receive the answers or errors. A
 * missing token or a 401 queues a login or refresh request first.
 */
package com.melnebex.drivekit.core.networking

import android.net.Uri
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitCoreConstants
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils
import com.melnebex.drivekit.networking.DriveKitRequest
import com.melnebex.drivekit.networking.DriveKitRequestListener
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.android.volley.VolleyError
import java.io.Serializable

internal object NetworkingTaskManager : DriveKitRequestListener {

    /**
     * Identifier shared by the refresh-token request; onErrorResponse treats errors on it
     * differently, and a 429 becomes LIMIT_REACHED only here.
     */
    private const val DRIVEKIT_AUTH_REQUEST_IDENTIFIER = "drivekit-auth"
    /**
     * Shared-preferences key under which the whole queue is stored after each change.
     */
    private const val KEY_NETWORK_TASKS = "drivekit-network-tasks"

    /**
     * True from the moment a request is built until its answer arrives or a reset happens; while
     * it is true, sendTask builds nothing.
     */
    private var networkTaskRunning: Boolean = false
    /**
     * Held while the running flag or currentRequest changes, and around queue edits in addRequest,
     * removeNetworkTask, reset and onErrorResponse.
     */
    private val mutex = Any()
    private val networkTasks = mutableListOf<NetworkTask>()
    /**
     * One listener per identifier; registering again for the same identifier replaces the old
     * listener.
     */
    private val requestListeners = mutableMapOf<String, RequestListener<*>>()
    /**
     * Kept only so that reset can cancel the request in flight.
     */
    private var currentRequest: DriveKitRequest? = null

    init {
        // The TypeToken keeps the full List<NetworkTask> type, which generic erasure would
        // otherwise lose when the stored list is read back.
        val type = object : TypeToken<List<NetworkTask>>() {}.type
        networkTasks.addAll(DriveKitSharedPreferencesUtils.getSerializableList(KEY_NETWORK_TASKS, type))
        // Tasks left from an earlier run are sent as soon as the object is first used.
        if (networkTasks.isNotEmpty()) {
            sendNetworkTask()
        }
    }

    /**
     * Handles a failed network task.
     *  => An UNAUTHENTICATED (401) error on a request other than the auth request queues a refresh-token request with high priority.
     *  => An UNAUTHENTICATED error on the auth request drops that task and forwards the error to the listeners of the remaining tasks.
     *  => A NO_NETWORK error is forwarded to the listeners of the queued tasks, which stay queued.
     *  => Any other error drops the failed task and sends the next one.
     */
    override fun onErrorResponse(identifier: String, error: VolleyError) {
        synchronized(mutex) {
            networkTaskRunning = false
            currentRequest = null
        }

        var message = "Request error"
        // These stay at -1 and "Request error" when the error carries no HTTP response.
        var code = -1

        error.networkResponse?.let {
            code = it.statusCode
            // The response body bytes, decoded as UTF-8, become the message.
            message = it.data.toString(Charsets.UTF_8)
        }

        var errorType = error.requestError()
        // Only client errors are refined: 401 and 403 always, and 429 only for the auth
        // identifier; other 4xx codes stay CLIENT_ERROR.
        if (errorType == RequestError.CLIENT_ERROR) {
            when (code) {
                401 -> errorType = RequestError.UNAUTHENTICATED
                403 -> errorType = RequestError.FORBIDDEN
                429 -> if (identifier == DRIVEKIT_AUTH_REQUEST_IDENTIFIER) errorType =
                    RequestError.LIMIT_REACHED
            }
        }
        // The failed task's own listener is told before any queue handling, whatever the error
        // type.
        requestListeners[identifier]?.onErrorResponse(code, errorType, message)
        DriveKitLog.e(
            "DriveKit Core",
            "Error response received for network task with identifier \"$identifier\". HTTP status code = $code. Error type = $errorType. Error message = \"$message\" and localizedMessage = \"${error.localizedMessage}\""
        )
        when (errorType) {
            RequestError.UNAUTHENTICATED -> {
                if (identifier != DRIVEKIT_AUTH_REQUEST_IDENTIFIER) {
                    // The failed task stays queued. The refresh request goes ahead of it, and once
                    // that is answered the failed task is sent again with the current token.
                    addRefreshTokenRequest()
                } else {
                    // Drop the failed auth task and send the error to the listeners of the remaining tasks.
                    if (networkTasks.isNotEmpty()) {
                        synchronized(mutex) {
                            // The failed auth task is dropped. Its own listener was already told,
                            // and each remaining listener is told too, but those tasks stay queued.
                            networkTasks.removeAll { it.identifier == identifier }
                            saveNetworkTasks()
                            networkTasks.forEach {
                                requestListeners[it.identifier]?.onErrorResponse(
                                    code,
                                    errorType,
                                    message
                                )
                            }
                        }
                    }
                }
            }
            RequestError.NO_NETWORK -> {
                // Listeners of every task after the head are told, and the head is skipped. No
                // task is removed or resent here, so nothing is sent again until addRequest is
                // called or a new process run starts.
                if (networkTasks.size > 1) {
                    (1 until networkTasks.size).forEach {
                        val task = networkTasks[it]
                        requestListeners[task.identifier]?.onErrorResponse(code, errorType, message)
                    }
                }
            }
            else -> {
                // Any other error, including FORBIDDEN and LIMIT_REACHED, drops every task with
                // this identifier and moves on, so the failed task is not retried.
                if (networkTasks.isNotEmpty()) {
                    synchronized(mutex) {
                        networkTasks.removeAll { it.identifier == identifier }
                        saveNetworkTasks()
                    }
                    sendNetworkTask()
                }
            }
        }
    }

    private fun addLoginRequest() {
        LoginRequester.sendLoginRequest()
    }

    private fun addRefreshTokenRequest() {
        // With no usable token there is nothing to refresh, so a full login is requested instead.
        if (DriveKit.token.isNullOrEmpty()) {
            addLoginRequest()
        } else {
            // A null refresh token queues nothing.
            DriveKit.refreshToken?.let {
                val headers = mutableMapOf<String, String>()
                // The refresh token goes in a header and accessVersion=2 in the query string.
                // needAuth is false because this request carries its own credential, and HIGH puts
                // it ahead of the queued tasks.
                headers["MelneBex-User-RefreshToken"] = it
                val params = mapOf("accessVersion" to "2")

                addRequest(
                    Method.POST,
                    DriveKitCoreConstants.refreshTokenUrl,
                    DRIVEKIT_AUTH_REQUEST_IDENTIFIER,
                    headers,
                    params,
                    "",
                    false,
                    Priority.HIGH
                )
            }
        }

    }

    private fun addToken(headers: MutableMap<String, String>): Boolean {
        // The token is written into the task's own header map and replaces any older value, so a
        // resent task carries the token current at send time.
        return DriveKit.token?.let {
            headers["Authorization"] = it
            true
        } ?: run {
            addLoginRequest()
            false
        }
    }

    private fun buildUrl(url: String, params: Map<String, String>?): String {
        // Example: url "base" with a=1 and b="x y" becomes "base?a=1&b=x%20y". Values are encoded
        // but keys are not, and the trailing "&" is cut off.
        var request = url
        if (!params.isNullOrEmpty()) {
            val keys = params.keys
            request += "?"
            for (key in keys) {
                request += "$key=${Uri.encode(params[key])}&"
            }
            request = request.substring(0, request.length - 1)
        }
        return request
    }

    private fun createHeaders(headers: Map<String, String>?): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        // Content-Type is set first, so a caller header with the same name replaces it.
        map["Content-Type"] = "application/json"
        if (!headers.isNullOrEmpty()) {
            map.putAll(headers)
        }
        return map
    }

    private fun getJsonBody(body: Serializable?): String? {
        return if (body != null) {
            // Dates are written with this pattern, and a null body gives a null body string.
            GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create().toJson(body)
        } else null
    }

    private fun saveNetworkTasks() {
        DriveKitSharedPreferencesUtils.setSerializableList(KEY_NETWORK_TASKS, networkTasks)
        DriveKitLog.i("DriveKit Core", "Network tasks save locally")
    }

    private fun sendNetworkTask() {
        // Only the head is ever sent; an empty queue just clears the running flag.
        if (networkTasks.isNotEmpty()) {
            val task = networkTasks[0]
            // A task that needs auth is held back when no token is present.
            if (!task.needAuth || addToken(task.headers)) {
                sendTask(task)
            }
        } else {
            synchronized(mutex) {
                networkTaskRunning = false
            }
        }
    }

    private fun sendTask(task: NetworkTask) {
        synchronized(mutex) {
            // If a request is already in flight nothing happens; the head is tried again when that
            // request's answer arrives.
            if (!networkTaskRunning) {
                // This object is passed as the listener, so the answer comes back through
                // onResponse or onErrorResponse tagged with the task identifier.
                currentRequest = DriveKitRequest(
                    task.method.volleyValue(),
                    task.url,
                    task.identifier,
                    task.body,
                    this,
                    task.headers,
                    DriveKit.applicationContext,
                    task.timeoutMs
                )

                DriveKitLog.i(
                    "DriveKit Core",
                    "Network task with identifier ${task.identifier} sent"
                )
                networkTaskRunning = true
            }
        }
    }

    fun addRequest(
        method: Method,
        url: String,
        identifier: String,
        headers: Map<String, String>?,
        params: Map<String, String>?,
        body: Serializable?,
        needAuth: Boolean,
        priority: Priority = Priority.LOW,
        timeoutMs: Int = 15000
    ) {
        // Query params are folded into the url and the body is turned into JSON now, so the stored
        // task holds only strings.
        val task = NetworkTask(
            method,
            buildUrl(url, params),
            identifier,
            createHeaders(headers),
            getJsonBody(body),
            needAuth,
            timeoutMs
        )

        synchronized(mutex) {
            // A task equal to one already queued is not added twice, but the queue is still saved
            // and a send is still tried.
            if (!networkTasks.contains(task)) {
                if (priority == Priority.HIGH) {
                    networkTasks.add(0, task)
                } else {
                    networkTasks.add(task)
                }
            }
            saveNetworkTasks()
        }
        sendNetworkTask()
    }

    fun isRequestListenerRegistered(identifier: String): Boolean {
        // Checks only the listener map, not the queue.
        return requestListeners.keys.contains(identifier)
    }

    override fun onResponse(identifier: String, response: String) {
        synchronized(mutex) {
            networkTaskRunning = false
            currentRequest = null
        }

        DriveKitLog.i(
            "DriveKit Core",
            "Response received for network task with identifier $identifier"
        )
        // The answered task is removed by its identifier: a HIGH task queued during the flight
        // may stand ahead of it.
        if (networkTasks.isNotEmpty()) {
            networkTasks.removeAll { it.identifier == identifier }
            saveNetworkTasks()
        }
        // The listener gets the raw response string to convert; if no listener is registered for
        // the identifier, the answer is ignored.
        requestListeners[identifier]?.convertToType(response)
        sendNetworkTask()
    }

    fun registerRequestListener(identifier: String, requestListener: RequestListener<*>) {
        requestListeners[identifier] = requestListener
    }

    /**
     * Removes queued tasks with this identifier; a request already in flight is not cancelled.
     */
    fun removeNetworkTask(identifier: String) {
        synchronized(mutex) {
            networkTasks.removeAll { it.identifier == identifier }
            saveNetworkTasks()
        }
    }

    internal fun reset() {
        synchronized(mutex) {
            currentRequest?.cancel()
            // A cancelled request is never answered, so nothing else would clear the flag.
            networkTaskRunning = false
            // Only the in-memory queue is cleared; the listeners map is left as is.
            networkTasks.clear()
        }
    }

    fun unregisterRequestListener(identifier: String) {
        requestListeners.remove(identifier)
    }
}
