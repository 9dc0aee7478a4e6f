/*
 * Prints what three app.timeouts helpers return. For versions V_1, V_2 and V_4, it counts the
 * checks InspectionProvider collects into four groups at STABLE level from one Inspections
 * instance. It then runs a quick block, a block parked for 2 s under a 100 ms limit and a throwing
 * block through TimedRunner.runWithTimeout. Last, it runs a throwing block through
 * SafeInvoker.invokeQuietly with a fallback.
 */
import app.timeouts.InspectionProvider;
import app.timeouts.SafeInvoker;
import app.timeouts.TimedRunner;

import inspections.Inspections;

import kotlin.jvm.functions.Function0;

import org.junit.Test;

import spec.Spec;

import stability.StabilityLevel;

/** app.timeouts: the checks each version gets, a block run with a timeout, and a block run quietly. */
public class TimeoutsExample {
    @Test
    public void run() {
        // One Inspections instance is passed to every collect call for every version.
        Inspections handlers = new Inspections();
        InspectionProvider provider = InspectionProvider.INSTANCE;
        for (Spec.Version version : new Spec.Version[] {Spec.Version.V_1, Spec.Version.V_2, Spec.Version.V_4}) {
            System.out.println(version + " V1 group: " + provider.collectV1Checks(handlers, version, StabilityLevel.STABLE).size()
                    + ", latest: " + provider.collectLatestChecks(handlers, version, StabilityLevel.STABLE).size()
                    + ", core: " + provider.collectCoreChecks(handlers, version, StabilityLevel.STABLE).size()
                    + ", extra: " + provider.collectExtraChecks(handlers, version, StabilityLevel.STABLE).size());
        }
        // The explicit Function0<Object> cast makes each lambda the Kotlin function type the
        // helpers take.
        System.out.println("runWithTimeout(500, 6 * 7) -> " + TimedRunner.runWithTimeout(500, (Function0<Object>) () -> 6 * 7));
        System.out.println("runWithTimeout(100, a 2 s block) -> " + TimedRunner.runWithTimeout(100, (Function0<Object>) () -> {
            // parkNanos blocks this thread for 2 s and never throws InterruptedException, so the
            // block can run well past the 100 ms limit.
            java.util.concurrent.locks.LockSupport.parkNanos(2_000_000_000L);
            return "late";
        }));
        System.out.println("runWithTimeout(5000, a throwing block) -> " + TimedRunner.runWithTimeout(5000, (Function0<Object>) () -> {
            throw new IllegalStateException("block failed");
        }));
        // The fallback is passed as the second argument to invokeQuietly.
        System.out.println("invokeQuietly(throwing block, \"fallback\") -> " + SafeInvoker.invokeQuietly((Function0<Object>) () -> {
            throw new IllegalStateException();
        }, "fallback"));
    }
}
