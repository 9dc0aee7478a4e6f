/*
 * Gson type token that keeps the generic HashMap<String, String> type past erasure.
 */
package com.melnebex.drivekit.tripanalysis

import com.google.gson.reflect.TypeToken

class StringMapTypeToken: TypeToken<HashMap<String, String>>()
