package app.timeouts;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public abstract class TimedRunner {
    /**
     * One shared cached pool starts threads on demand and reuses idle ones.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    // Runs the block on the pool and waits up to timeoutMillis; the outcome is wrapped as a success or a failure.
    public static final Object runWithTimeout(long timeoutMillis, Function0 block) {
        try {
            Intrinsics.checkNotNullParameter(block, "block");

            CountDownLatch countDownLatch = new CountDownLatch(1);
            Ref.ObjectRef res = new Ref.ObjectRef();
            Future future;
            try {
                // Rejection is returned as a wrapped failure instead of being thrown.
                future = executor.submit(() -> runAndSignal(res, block, countDownLatch));
            } catch (RejectedExecutionException e) {
                return ResultKt.createFailure(e);
            }

            // Returns true only once runAndSignal counted down within timeoutMillis.
            if (countDownLatch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                return res.element;
            } else {
                // Cancelling with true interrupts the worker; the block may still run on if it
                // ignores interrupts.
                future.cancel(true);
                return ResultKt.createFailure(new TimeoutException());
            }
        } catch (Throwable thrown) {
            // InterruptedException from await reaches the caller unwrapped through this path.
            throw sneakyThrow(thrown);
        }
    }

    private static final void runAndSignal(Ref.ObjectRef res, Function0 block, CountDownLatch countDownLatch) {
        Intrinsics.checkNotNullParameter(res, "$res");
        Intrinsics.checkNotNullParameter(block, "$block");
        Intrinsics.checkNotNullParameter(countDownLatch, "$countDownLatch");
        try {
            res.element = block.invoke();
        } catch (Throwable thrown) {
            // The block's own failure is reported at once instead of a timeout.
            res.element = ResultKt.createFailure(thrown);
        }
        // The count-down follows the write, so a caller released by await sees res.element set.
        countDownLatch.countDown();
    }

    // Rethrows checked exceptions such as InterruptedException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
