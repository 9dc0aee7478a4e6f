/*
 * Loads a trip saved in app-private storage and parses it back into a PostGeneric with Gson, using
 * the same date pattern TripPoster writes with. A file that can't be parsed is deleted and
 * reported as a bare IOException.
 */
package com.melnebex.drivekit.tripanalysis.networking

import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.tripanalysis.entity.PostGeneric
import com.google.gson.GsonBuilder
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

internal class PostGenericFileReader(private val fileName: String) {
    @Throws(IOException::class)
    fun read(): PostGeneric? {
        val inputStream: FileInputStream = DriveKit.applicationContext.openFileInput(fileName)
                ?: return null
        val inputStreamReader = InputStreamReader(inputStream)
        val bufferedReader = BufferedReader(inputStreamReader)
        // readLine strips line terminators, so the lines are joined with no newline between them.
        var receiveString: String? = bufferedReader.readLine()
        val stringBuilder = StringBuilder()
        while (receiveString != null) {
            stringBuilder.append(receiveString)
            receiveString = bufferedReader.readLine()
        }
        inputStream.close()
        val content: String = stringBuilder.toString()
        try {
            // An empty file makes fromJson return null, so the cast throws and that file is
            // deleted too.
            return GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create().fromJson(content, PostGeneric::class.java) as PostGeneric
        } catch (ex: Exception) {
            // when the file cannot be deserialized it can't be fixed, so it is deleted
            File(DriveKit.applicationContext.filesDir, fileName).delete()
            throw IOException()
        }
    }
}
