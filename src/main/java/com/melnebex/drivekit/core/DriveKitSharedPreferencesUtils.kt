/*
 * Stores key-value data in two SharedPreferences files: a plain private one, and an encrypted one
 * built with AndroidX Security using a master key from the Android Keystore. Objects and lists are
 * stored as Gson JSON strings, and reads that fail to parse return null or an empty list instead
 * of throwing. The encrypted store is created once, when the object initializes. If that fails,
 * the encrypted file is deleted and recreated. If that also fails, an error flag is saved and the
 * plain file stands in for the encrypted one on this start and every later one. Single-key writes
 * use apply; the list removals commit synchronously.
 */
package com.melnebex.drivekit.core

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Type
import java.security.GeneralSecurityException

object DriveKitSharedPreferencesUtils {

    private const val ENCRYPTED_SHARED_PREFERENCES_FILE_NAME = "DriveKitEncryptedPreferences"
    /**
     * Flag kept in the plain file; once true, encryption is never attempted again and hasError
     * reports true.
     */
    private const val ENCRYPTED_SHARED_PREFERENCES_ERROR_KEY = "DriveKitEncryptedPreferencesError"

    /**
     * Declared before encryptedSharedPreferences because property initializers run in order and
     * the fallback path below reads and writes this file.
     */
    private val sharedPreferences = DriveKit.applicationContext.getSharedPreferences(
        "DriveKitPreferences",
        Context.MODE_PRIVATE
    )

    /**
     * May hold the plain file when encryption could not be set up, so encrypted reads and writes
     * then go to the plain store.
     */
    private val encryptedSharedPreferences = getEncryptedSharedPreferences()

    @Suppress("UNCHECKED_CAST")
    fun <T> getEncrypted(key: String, objectClass: Class<T>): T? {
        val value = encryptedSharedPreferences.getString(key, null)
        return value?.let {
            try {
                Gson().fromJson(
                    it,
                    objectClass
                )
            } catch (e: Exception) {
                DriveKitLog.e("DriveKit Core", "Unable to get encrypted value with key \"$key\" and class \"$objectClass\". Reason: $e")
                null
            }
        }
    }

    /**
     * T::class.java drops generic arguments, so generic types should go through getEncryptedList
     * or an explicit Type.
     */
    inline fun <reified T : Any> getEncrypted(key: String): T? {
        return getEncrypted(key, T::class.java)
    }

    inline fun <reified T> getEncryptedList(key: String): List<T> {
        // The anonymous TypeToken subclass keeps List<T> with its element type at runtime, which
        // reified T makes possible; without it Gson would build maps instead of T instances.
        val type = object : TypeToken<List<T>>() {}.type
        return getEncryptedList(key, type)
    }

    /**
     * commit=true writes synchronously and blocks until the write is done, while the default apply
     * queues the write.
     */
    fun remove(key: String, commit: Boolean = false) {
        val editor = sharedPreferences.edit().remove(key)
        if (commit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    fun removeEncrypted(key: String, commit: Boolean = false) {
        val editor = encryptedSharedPreferences.edit().remove(key)
        if (commit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getEncryptedList(key: String, clazz: Type): List<T> {
        val strings = encryptedSharedPreferences.getString(key, null)
        strings?.let {
            try {
                return Gson().fromJson(
                    it,
                    clazz
                ) as List<T>
            } catch (e: Exception) {
            }
        }
        return listOf()
    }

    /**
     * All removals share one editor and one synchronous commit, and an empty list returns without
     * touching storage.
     */
    fun remove(keys: List<String>) {
        if (keys.isEmpty()) {
            return
        } else {
            val editor = sharedPreferences.edit()
            keys.forEach { key ->
                editor.remove(key)
            }
            editor.commit()
        }
    }

    fun removeEncrypted(keys: List<String>) {
        if (keys.isEmpty()) {
            return
        } else {
            val editor = encryptedSharedPreferences.edit()
            keys.forEach { key ->
                editor.remove(key)
            }
            editor.commit()
        }
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    private fun createEncryptedSharedPreferences(): SharedPreferences {
        val masterKeyAlias =
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        return EncryptedSharedPreferences.create(
            ENCRYPTED_SHARED_PREFERENCES_FILE_NAME,
            masterKeyAlias,
            DriveKit.applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    private fun deleteExistingEncryptedSharedPref(context: Context) {
        context.deleteSharedPreferences(ENCRYPTED_SHARED_PREFERENCES_FILE_NAME)
    }

    private fun getEncryptedSharedPreferences(): SharedPreferences {
        var sharedPrefs: SharedPreferences
        // A saved error flag skips encryption entirely, so a failing setup is not retried on every
        // start.
        if (getBoolean(ENCRYPTED_SHARED_PREFERENCES_ERROR_KEY, false)) {
            sharedPrefs = sharedPreferences
        } else {
            try {
                sharedPrefs = createEncryptedSharedPreferences()
            } catch (e: Exception) {
                // Read before the deletion below: a positive stored version together with the
                // logged-in flag marks a session whose encrypted values are about to be wiped.
                val currentVersionCode = getInt("drivekit-core-internal-version", 0)
                val wasLoggedIn =
                    currentVersionCode > 0 && getBoolean("drivekit-has-logged-in", false)
                try {
                    // Deletes the existing encrypted file and every value in it, then tries
                    // creation once more.
                    deleteExistingEncryptedSharedPref(DriveKit.applicationContext)
                    sharedPrefs = createEncryptedSharedPreferences()
                } catch (e: Exception) {
                    sharedPrefs = sharedPreferences
                    // Saving the flag sends later starts down the plain-file branch above.
                    setBoolean(ENCRYPTED_SHARED_PREFERENCES_ERROR_KEY, true)
                }
                if (wasLoggedIn) {
                    // Posted to the main looper, so the listener runs on the main thread after
                    // this property initializer has returned.
                    Handler(Looper.getMainLooper()).post { DriveKitListenerManager.onDisconnected() }
                }
            }
        }
        return sharedPrefs
    }


    fun contains(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    internal fun containsEncrypted(key: String): Boolean {
        return encryptedSharedPreferences.contains(key)
    }

    fun <T> encrypt(key: String, encrypted: T) {
        val gson = Gson()
        // Serialized with Gson and applied asynchronously; getEncrypted with the matching class
        // reads it back.
        encryptedSharedPreferences.edit().putString(key, gson.toJson(encrypted)).apply()
    }

    internal fun encryptString(key: String, value: String) {
        encryptedSharedPreferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    internal fun getEncryptedString(key: String): String? {
        return encryptedSharedPreferences.getString(key, null)
    }

    fun getFloat(key: String): Float {
        // An absent key reads as 0f, the same as a stored zero.
        return sharedPreferences.getFloat(key, 0f)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    fun getLong(key: String): Long {
        // An absent key reads as 0, the same as a stored zero.
        return sharedPreferences.getLong(key, 0)
    }

    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        val value = sharedPreferences.getString(key, null)
        value?.let {
            // Unlike getEncrypted, a parse failure here returns null without logging.
            return try {
                Gson().fromJson(
                    it,
                    clazz
                )
            } catch (e: Exception) {
                null
            }
        }
        return null
    }

    fun <T : Serializable> getSerializableList(key: String, clazz: Type): List<T> {
        val strings = sharedPreferences.getString(key, null)
        strings?.let {
            try {
                // The unchecked cast trusts clazz to describe a list; a missing key or any parse
                // error returns an empty list.
                return Gson().fromJson(
                    it,
                    clazz
                ) as List<T>
            } catch (e: Exception) {
            }
        }
        return listOf()
    }

    fun getString(key: String): String? {
        return sharedPreferences.getString(key, null)
    }

    internal fun hasError(): Boolean {
        return getBoolean(ENCRYPTED_SHARED_PREFERENCES_ERROR_KEY, false)
    }

    fun setBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun setFloat(key: String, value: Float) {
        sharedPreferences.edit().putFloat(key, value).apply()
    }

    fun setInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    fun setLong(key: String, value: Long){
        sharedPreferences.edit().putLong(key, value).apply()
    }

    fun setSerializable(key: String, entity: Serializable) {
        val gson = Gson()
        sharedPreferences.edit().putString(key, gson.toJson(entity)).apply()
    }

    fun <T : Serializable> setSerializableList(key: String, entity: List<T>) {
        val gson = Gson()
        sharedPreferences.edit().putString(key, gson.toJson(entity)).apply()
    }

    fun setString(key: String, value: String){
        sharedPreferences.edit().putString(key, value).apply()
    }
}
