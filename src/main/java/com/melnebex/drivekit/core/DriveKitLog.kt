/*
 * Writes tagged log lines to Logcat and, while file logging is on, appends them to one text file
 * per calendar month in an app storage directory. It can also zip last month's file and the
 * current file so they can be shared through a FileProvider. enableLogging must run first: it
 * picks the directory, selects this month's file, opens a channel and starts one IO coroutine that
 * drains the channel, appending each line. Each file-bound log call re-checks the month before
 * queueing, so writes roll over to a new file when the month changes. disableLogging closes the
 * channel, which ends the drain loop, and both paths start a background sweep of files not
 * modified in the last two months.
 */
package com.melnebex.drivekit.core

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import com.melnebex.drivekit.core.utils.ZipUtils

object DriveKitLog {

    /**
     * Shared instance reused by getCalendar and reset to the current time on every call, so a
     * reference held by a caller changes on the next call.
     */
    private val internalCalendar = Calendar.getInstance()
    private const val LOG_MONTHS_FILE_EXPIRATION = 2
    /**
     * Null while file logging is off, in which case writeLog drops the line.
     */
    private var channel: Channel<String>? = null
    /**
     * -1 matches no Calendar.MONTH value (0 to 11), so the next updateCurrentLogFile always
     * reassigns the file.
     */
    private var currentMonth = -1
    /**
     * Gate checked by log before any file write; it is set only in enableLogging and cleared in
     * disableLogging.
     */
    private var writeLog = false

    @get:JvmName("getLogDirectory\$Core_release")
    internal var logDirectory: File? = null
    private var currentLogFile: File? = null
    @set:JvmName("setOnLogFileRequested\$Core_release")
    internal var onLogFileRequested: (() -> Unit)? = null

    const val ZIP_FILENAME = "dk-logs.zip"
    @JvmField
    var isLoggingEnabled = false
    @JvmField
    var showInConsole = true


    enum class LogType{
        ERROR, INFO
    }

    @JvmName("getCalendar")
    internal fun getCalendar(): Calendar {
        internalCalendar.timeInMillis = System.currentTimeMillis()
        return internalCalendar
    }

    private fun buildDirectory(logPath: String): File {
        val context = DriveKit.applicationContext
        // Index 0 is the primary external files directory; getOrNull covers an empty array, and
        // the entry itself may be null when that storage is unavailable.
        val externalFilesDir = ContextCompat.getExternalFilesDirs(context, null).getOrNull(0)
        // Uses internal filesDir unless the external directory exists and its storage is mounted
        // read-write.
        return File(if(externalFilesDir != null && Environment.getExternalStorageState(externalFilesDir) == Environment.MEDIA_MOUNTED) {
            externalFilesDir
        } else {
            context.filesDir
        }, logPath)
    }

    private fun cleanFiles() {
        DriveKit.coroutineScope.launch(Dispatchers.IO) {
            // Deletes the log files not modified during the last LOG_MONTHS_FILE_EXPIRATION months
            val calendar = Calendar.getInstance()
            // On the 15th of a month this gives the 15th two months earlier at the same time of
            // day, so a file last touched the day before that is deleted.
            calendar.add(Calendar.MONTH, -LOG_MONTHS_FILE_EXPIRATION)
            val expirationTime = calendar.timeInMillis
            // If the directory was never set or cannot be listed, nothing is removed; every file
            // inside it is checked, including the zip archive.
            logDirectory?.listFiles()?.forEach { file ->
                if (file.lastModified() < expirationTime) {
                    file.delete()
                }
            }
        }
    }

    private fun buildPreviousMonthFileName() : String {
        val calendar = Calendar.getInstance()
        // In January this rolls the year back, so year Y gives log-(Y-1)-12.txt.
        calendar.add(Calendar.MONTH, -1)
        return computeFileName(calendar)
    }

    private fun computeFileName(calendar: Calendar): String {
        // Calendar.MONTH is zero-based, hence the +1; months are not zero-padded, so March of year
        // Y gives log-Y-3.txt.
        return "log-" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + ".txt"
    }

    @Throws(IOException::class)
    private fun getZippedLogUriFiles(context: Context) : Uri? {
        // Because File equality compares paths, the set collapses both entries when currentLogFile
        // still points at last month's file because nothing has been logged since the month
        // changed.
        val files = mutableSetOf<File>()

        val lastMonth = File(logDirectory, buildPreviousMonthFileName())
        if (lastMonth.exists()) {
            files.add(lastMonth)
        }

        currentLogFile?.let {
            files.add(it)
        }

        val outputZipFile = File(logDirectory, ZIP_FILENAME)
        // The archive sits in the log directory itself, so cleanFiles also removes it once it is
        // more than two months old.
        val zippedLog = ZipUtils.zipFiles(files, outputZipFile)

        return if (zippedLog.exists() && zippedLog.canRead()) {
            // The authority is the package name plus .provider; getUriForFile throws
            // IllegalArgumentException unless a FileProvider with that authority covers this path.
            FileProvider.getUriForFile(context, context.packageName + ".provider", zippedLog)
        } else {
            null
        }
    }

    /* Checks if external storage is available to at least read */
    private fun isExternalStorageReadable() : Boolean {
        val state = Environment.getExternalStorageState()
        return setOf(Environment.MEDIA_MOUNTED, Environment.MEDIA_MOUNTED_READ_ONLY).contains(state)
    }

    /* Checks if external storage is available for read and write */
    private fun isExternalStorageWritable() : Boolean {
        val state = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED == state
    }

    private fun log(type: LogType, tag: String, value: String) {
        if (showInConsole) {
            when (type) {
                LogType.INFO -> Log.i(tag, value)
                LogType.ERROR -> Log.e(tag, value)
            }
        }
        // Skipped unless enableLogging completed; after disableLogging currentLogFile stays set,
        // but writeLog is false.
        if (writeLog && currentLogFile != null) {
            updateCurrentLogFile()
            // Line format is type, Date.toString(), tag and message, joined by " : ".
            writeLog("$type : ${Date()} : $tag : $value")
        }
    }

    private fun updateCurrentLogFile() {
        val calendar = getCalendar()
        val month = calendar.get(Calendar.MONTH)
        if (currentMonth != month) {
            currentMonth = month
            // Only the path changes here; the drain loop creates the file on its first append.
            currentLogFile = File(logDirectory, computeFileName(calendar))
        }
    }

    private fun writeLog(value: String) {
        // The default rendezvous channel suspends send until the drain loop takes the line, so
        // sending runs in its own IO coroutine rather than on the caller's thread.
        channel?.let { channel ->
            DriveKit.coroutineScope.launch(Dispatchers.IO) {
                channel.send(value)
            }
        }
    }

    internal fun disableLogging(showInConsole: Boolean = true) {
        // Closing lets the drain loop in enableLogging finish the lines already received and then
        // exit.
        channel?.close()
        channel = null
        writeLog = false
        isLoggingEnabled = false
        this.showInConsole = showInConsole

        cleanFiles()
    }

    fun e(tag: String, message: String) {
        log(LogType.ERROR, tag, message)
    }

    internal fun enableLogging(logPath: String, showInConsole: Boolean = true) {
        // If either storage check fails, nothing changes and logging keeps its previous state.
        if (isExternalStorageWritable() && isExternalStorageReadable()) {
            val directory = buildDirectory(logPath)
            // A failure is only logged; the rest of the setup still runs with this directory.
            if (!directory.exists() && !directory.mkdir()) {
                e("DriveKit Core", "Cannot create directory : $directory")
            }
            logDirectory = directory
            // Forces the current file to be taken again in the new directory.
            currentMonth = -1
            updateCurrentLogFile()
            writeLog = true

            // Closing an earlier channel ends its drain loop, so a repeated enable does not leave
            // the old writer waiting for input.
            channel?.close()
            val logChannel = Channel<String>()
            channel = logChannel
            DriveKitLog.showInConsole = showInConsole
            isLoggingEnabled = true
            cleanFiles()

            DriveKit.coroutineScope.launch(Dispatchers.IO) {
                // Loops until the channel is closed; each line opens the file in append mode,
                // writes the line with a newline and closes the file, so nothing stays buffered
                // between lines.
                for(string in logChannel) {
                    try {
                        // currentLogFile is read when the line is written, not when it was sent,
                        // so a month change sends queued lines to the new file.
                        val fileOutputStream =  FileOutputStream(currentLogFile, true)
                        val outputStreamWriter = OutputStreamWriter(fileOutputStream)
                        val bufferedWriter = BufferedWriter(outputStreamWriter)

                        bufferedWriter.append(string)
                        bufferedWriter.newLine()

                        bufferedWriter.close()
                        fileOutputStream.close()
                    }
                    catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    fun getLogUriFile(context: Context) : Uri? {
        onLogFileRequested?.invoke()
        // Returns null when logging is off, even if files from an earlier session still exist.
        return if (isLoggingEnabled) {
            getZippedLogUriFiles(context)
        } else {
            null
        }
    }

    fun i(tag: String, message: String) {
        log(LogType.INFO, tag, message)
    }
}
