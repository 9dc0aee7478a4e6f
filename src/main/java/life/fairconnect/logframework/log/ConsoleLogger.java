/*
 * Maps each Logger level onto the android.util.Log call of the same letter. It keeps no state and
 * filters nothing, so every line goes only to the Android log buffer.
 */
package life.fairconnect.logframework.log;

import android.util.Log;

/**
 * Writes to the Android log only; configure replaces it with the file logger.
 */
public class ConsoleLogger implements Logger {
    @Override
    public void d(String tag, String text) {
        Log.d(tag, text);
    }

    @Override
    public void e(String tag, String text) {
        Log.e(tag, text);
    }

    @Override
    public void f(String tag, String text) {
        // f uses Log.wtf, the android.util.Log call for a condition that should never happen;
        // depending on system configuration it can do more than write a line.
        Log.wtf(tag, text);
    }

    @Override
    public void i(String tag, String text) {
        Log.i(tag, text);
    }

    @Override
    public void v(String tag, String text) {
        Log.v(tag, text);
    }

    @Override
    public void w(String tag, String text) {
        Log.w(tag, text);
    }

    /**
     * The three-argument forms pass the Throwable on so that android.util.Log appends its stack
     * trace to the message.
     */
    @Override
    public void d(String tag, String text, Throwable ex) {
        Log.d(tag, text, ex);
    }

    @Override
    public void e(String tag, String text, Throwable ex) {
        Log.e(tag, text, ex);
    }

    @Override
    public void f(String tag, String text, Throwable ex) {
        Log.wtf(tag, text, ex);
    }

    @Override
    public void i(String tag, String text, Throwable ex) {
        Log.i(tag, text, ex);
    }

    @Override
    public void v(String tag, String text, Throwable ex) {
        Log.v(tag, text, ex);
    }

    @Override
    public void w(String tag, String text, Throwable ex) {
        Log.w(tag, text, ex);
    }
}
