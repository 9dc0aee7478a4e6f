/*
 * Captures List<AccessType> as a runtime type so Gson can deserialize access-right lists.
 */
package com.melnebex.drivekit.core.access

import com.google.gson.reflect.TypeToken

internal class AccessTypeListToken: TypeToken<List<AccessType>>() {}
