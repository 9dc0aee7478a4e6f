/*
 * Shows that SafeInvoker.invokeQuietly returns the block's value, returns the fallback when the
 * block throws an exception, and lets an Error such as AssertionError reach the caller.
 */
package app.timeouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import kotlin.jvm.functions.Function0;

import org.junit.Test;

public class SafeInvokerTest {
    @Test
    public void invokeQuietlyFallsBackOnExceptionOnly() {
        assertEquals("value", SafeInvoker.invokeQuietly((Function0<Object>) () -> "value", "fallback"));
        assertEquals("fallback", SafeInvoker.invokeQuietly((Function0<Object>) () -> {
            throw new IllegalStateException();
        }, "fallback"));
        assertThrows(AssertionError.class, () -> SafeInvoker.invokeQuietly((Function0<Object>) () -> {
            throw new AssertionError();
        }, "fallback"));
    }
}
