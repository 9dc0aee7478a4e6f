/*
 * Checks that TimedRunner.runWithTimeout returns the block's value, or a kotlin Result.Failure
 * holding either a TimeoutException or the very exception the block threw, reported without
 * waiting out the limit.
 */
package app.timeouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.LockSupport;

import kotlin.Result;
import kotlin.jvm.functions.Function0;

import org.junit.Test;

public class TimedRunnerTest {
    @Test
    public void returnsTheValueOrATimeoutFailure() {
        assertEquals(42, TimedRunner.runWithTimeout(1000, (Function0<Object>) () -> 42));

        Object late = TimedRunner.runWithTimeout(100, (Function0<Object>) () -> {
            // Parks ten seconds, longer than the limit of 100 it is given, so the timeout has to
            // fire first.
            LockSupport.parkNanos(10_000_000_000L);
            return 1;
        });
        assertTrue(((Result.Failure) late).exception instanceof TimeoutException);
    }

    @Test
    public void aThrowingBlockIsReportedAtOnce() {
        IllegalStateException thrown = new IllegalStateException("broken");
        long start = System.nanoTime();
        Object result = TimedRunner.runWithTimeout(10_000, (Function0<Object>) () -> {
            throw thrown;
        });
        // The call must come back in under five seconds, so a throwing block is not held until the
        // 10_000 limit passes.
        assertTrue((System.nanoTime() - start) / 1_000_000 < 5_000);
        assertSame(thrown, ((Result.Failure) result).exception);
    }
}
