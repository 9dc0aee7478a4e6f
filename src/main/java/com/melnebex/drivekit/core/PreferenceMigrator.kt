/*
 * Moves a key's string value from plain to encrypted preferences, then removes the plain copy;
 * absent keys are skipped.
 */
package com.melnebex.drivekit.core

internal object PreferenceMigrator: (String) -> Unit {
    override fun invoke(key: String) {
        with(receiver = DriveKitSharedPreferencesUtils) {
            getString(key)?.let {
                encryptString(key = key, value = it)
                remove(key)
            }
        }
    }
}
