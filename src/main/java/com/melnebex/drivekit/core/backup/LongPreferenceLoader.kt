/*
 * Reads a long value from the SharedPreferences held in BackupState, running KeyExistsCheck on the
 * IO dispatcher first.
 */
package com.melnebex.drivekit.core.backup

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadLongPreference(key :String) : Long?{
    @Suppress("UNCHECKED_CAST")
    val keyExists = withContext(Dispatchers.IO, KeyExistsCheck(key, null) as suspend CoroutineScope.() -> Boolean)
    return if (keyExists){
        (BackupState.preferences.value as SharedPreferences).getLong(key,0L)
    }else{
        // Null, not the 0L default, is returned when that check is false.
        null
    }
}
