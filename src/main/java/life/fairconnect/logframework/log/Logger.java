package life.fairconnect.logframework.log;

/**
 * Where the framework writes its own log lines; the levels are those of android.util.Log, with f
 * for a failure that should never happen.
 */
public interface Logger {
    void d(String tag, String text);

    void e(String tag, String text);

    /**
     * The most severe level; ConsoleLogger sends it to Log.wtf.
     */
    void f(String tag, String text);

    void i(String tag, String text);

    void v(String tag, String text);

    void w(String tag, String text);

    /**
     * The Throwable overloads let an implementation log the stack trace with the text.
     */
    void d(String tag, String text, Throwable ex);

    void e(String tag, String text, Throwable ex);

    void f(String tag, String text, Throwable ex);

    void i(String tag, String text, Throwable ex);

    void v(String tag, String text, Throwable ex);

    void w(String tag, String text, Throwable ex);
}
