package life.fairconnect.logframework.utils.logger.filelogger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names the log files and formats their lines: the file name is prefix + date + extension, so
 * "yyyy-MM" gives one file a month, e.g. "2024-05.txt".
 */
public class ExtendedFileFormatter {
    /**
     * Indexed by priority: VERBOSE (2) is 'V' up to ASSERT (7) 'F'; 0 and 1 are unused, and a
     * level above 7 throws StringIndexOutOfBoundsException.
     */
    private static final String LEVELS = "??VDIWEF";
    private final String prefix;
    private final String datePattern;
    private final String extension;

    public ExtendedFileFormatter(String prefix, String datePattern, String extension) {
        // A null prefix becomes empty, so file names do not start with "null".
        this.prefix = prefix == null ? "" : prefix;
        this.datePattern = datePattern;
        this.extension = extension;
    }

    public String getFileName(long time) {
        // SimpleDateFormat is not thread-safe, so each call builds its own.
        return prefix + new SimpleDateFormat(datePattern, Locale.ENGLISH).format(new Date(time)) + extension;
    }

    /**
     * One line: time, level letter (android.util.Log priority, F for ASSERT), tag and text.
     */
    public String formatLine(long time, int level, String tag, String text) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date(time))
                + " " + LEVELS.charAt(level) + "/" + tag + ": " + text + "\n";
    }
}
