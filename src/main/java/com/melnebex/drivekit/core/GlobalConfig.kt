package com.melnebex.drivekit.core

/**
 * Settings of the SDK: credentials, sandbox mode and the server address.
 */
class GlobalConfig {

    var apiKey: String? = null

    var userId: String? = null

    @get:JvmName("getSandbox")
    var sandboxMode: Boolean = false

    /**
     * Server address. Set it to reach another server (a test server, for example); when not set,
     * the address follows the sandbox mode. URLs built from it in static fields (TripUrls,
     * AchievementUrls) read it once, so set it before those modules load.
     */
    var baseUrl: String? = null
        get() = field ?: if (sandboxMode) "https://develop-api.example" else "https://api.example"

    /**
     * Blank strings count as missing, so credentials made only of whitespace fail.
     */
    fun isConfigured(): Boolean = !apiKey.isNullOrBlank() && !userId.isNullOrBlank()
}
