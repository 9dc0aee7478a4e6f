package app.timeouts;

import ij.m_2;
import ij.n_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import yj.l_2;
import yj.x_2;

public abstract class TimedRunner {
    /**
     * One shared cached pool starts threads on demand and reuses idle ones.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    // Runs the block on the pool and waits up to timeoutMillis; the outcome is wrapped as a success or a failure.
    public static final Object runWithTimeout(long timeoutMillis, xj.a_2 block) {
        try {
            l_2.e(block, "block");

            CountDownLatch countDownLatch = new CountDownLatch(1);
            x_2 res = new x_2();
            Future future;
            try {
                // Rejection is returned as a wrapped failure instead of being thrown.
                future = executor.submit(() -> runAndSignal(res, block, countDownLatch));
            } catch (RejectedExecutionException e) {
                ij.m_2.a_2 companion = ij.m_2.a;
                return m_2.a(ij.n_2.a(e));
            }

            m_2.a_2 companion;
            // Returns true only once runAndSignal counted down within timeoutMillis.
            if (countDownLatch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                companion = m_2.a;
                return m_2.a(res.a);
            } else {
                // Cancelling with true interrupts the worker; the block may still run on if it
                // ignores interrupts.
                future.cancel(true);
                companion = m_2.a;
                return m_2.a(n_2.a(new TimeoutException()));
            }
        } catch (Throwable thrown) {
            // InterruptedException from await reaches the caller unwrapped through this path.
            throw sneakyThrow(thrown);
        }
    }

    private static final void runAndSignal(x_2 res, xj.a_2 block, CountDownLatch countDownLatch) {
        l_2.e(res, "$res");
        l_2.e(block, "$block");
        l_2.e(countDownLatch, "$countDownLatch");
        res.a = block.invoke();
        // The count-down follows the write, so a caller released by await sees res.a set.
        countDownLatch.countDown();
    }

    // Rethrows checked exceptions such as InterruptedException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
