@file:JvmName("VolleyErrorExtensions")

package com.melnebex.drivekit.core.networking

import com.android.volley.VolleyError

/**
 * Extension forms of the functions in VolleyErrorExtensionKt, for Kotlin callers.
 */
fun VolleyError?.errorMessage(startMessage: String): String = VolleyErrorExtensionKt.errorMessage(this, startMessage)

/**
 * The receiver must be non-null here, unlike errorMessage, which accepts a null error.
 */
fun VolleyError.requestError(): RequestError = VolleyErrorExtensionKt.requestError(this)
