/*
 * Keeps one process-wide file logger in static fields. initFLogger sets the directory, size cap
 * and formatter, and every level method funnels into the synchronized log. log filters by enabled
 * and minLevel, appends any stack trace, echoes to the Android buffer and appends a formatted line
 * to the current file. Until initFLogger has run with toFile true and a directory, lines reach
 * only the buffer.
 */
package life.fairconnect.logframework.utils.logger;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import life.fairconnect.logframework.utils.logger.filelogger.ExtendedFileFormatter;

/**
 * The shared file logger: lines at or above minLevel (android.util.Log priorities) go to the file
 * that the formatter names in the log directory, and also to the Android log buffer when
 * logToBuffer is set. A file that reaches maxFileSize is started again.
 */
public class Logger {
    /**
     * Compared with android.util.Log priorities, so VERBOSE (2) lets every level through, while
     * ERROR (6) keeps only ERROR and ASSERT.
     */
    public static int minLevel = Log.VERBOSE;
    public static boolean logToBuffer = true;
    /**
     * When false, log drops every line, both buffer and file.
     */
    public static boolean enabled = true;

    private static boolean logToFile;
    private static File logDir;
    private static long maxFileSize;
    private static ExtendedFileFormatter formatter;

    /**
     * append false starts the current file again.
     */
    public static synchronized void initFLogger(Context ctx, boolean toFile, boolean append, File dir, long maxBytes, ExtendedFileFormatter fileFormatter) {
        logToFile = toFile;
        logDir = dir;
        maxFileSize = maxBytes;
        formatter = fileFormatter;
        // Deletes only the file named for the current time, so older dated files stay; with a
        // "yyyy-MM" pattern that is this month's file.
        if (!append) {
            new File(dir, fileFormatter.getFileName(System.currentTimeMillis())).delete();
        }
    }

    /**
     * Synchronized on the class together with initFLogger, so settings cannot change mid-line and
     * lines from several threads are not interleaved in the file.
     */
    private static synchronized void log(int level, String tag, String text, Throwable ex) {
        if (!enabled || level < minLevel) {
            return;
        }
        // The stack trace joins the text before both outputs, so the buffer and the file carry the
        // same text.
        if (ex != null) {
            text = text + "\n" + Log.getStackTraceString(ex);
        }
        if (logToBuffer) {
            Log.println(level, tag, text);
        }
        // Also checks logDir, so a logger set to file without a directory still writes to the
        // buffer.
        if (!logToFile || logDir == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // The name is computed per line, so when the formatted date moves on (a new month under
        // "yyyy-MM") lines go to a new file.
        File file = new File(logDir, formatter.getFileName(now));
        try {
            logDir.mkdirs();
            // Appends while the file is under maxFileSize and truncates it otherwise; a missing
            // file has length 0 and is created. For example, with maxFileSize 1000 and a 1000-byte
            // file, this line becomes the first line of an emptied file.
            try (OutputStream out = new FileOutputStream(file, file.length() < maxFileSize)) {
                out.write(formatter.formatLine(now, level, tag, text).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // Write failures go only to android.util.Log under their own tag, never back through
            // log, so they cannot recurse and the caller never gets an exception.
            Log.w("Logger", "cannot write " + file, e);
        }
    }

    public static void d(String tag, String text) {
        log(Log.DEBUG, tag, text, null);
    }

    public static void e(String tag, String text) {
        log(Log.ERROR, tag, text, null);
    }

    /**
     * ASSERT (7) is the highest priority; formatLine prints it as F.
     */
    public static void f(String tag, String text) {
        log(Log.ASSERT, tag, text, null);
    }

    public static void i(String tag, String text) {
        log(Log.INFO, tag, text, null);
    }

    public static void v(String tag, String text) {
        log(Log.VERBOSE, tag, text, null);
    }

    public static void w(String tag, String text) {
        log(Log.WARN, tag, text, null);
    }

    public static void d(String tag, String text, Throwable ex) {
        log(Log.DEBUG, tag, text, ex);
    }

    public static void e(String tag, String text, Throwable ex) {
        log(Log.ERROR, tag, text, ex);
    }

    public static void f(String tag, String text, Throwable ex) {
        log(Log.ASSERT, tag, text, ex);
    }

    public static void i(String tag, String text, Throwable ex) {
        log(Log.INFO, tag, text, ex);
    }

    public static void v(String tag, String text, Throwable ex) {
        log(Log.VERBOSE, tag, text, ex);
    }

    public static void w(String tag, String text, Throwable ex) {
        log(Log.WARN, tag, text, ex);
    }
}
