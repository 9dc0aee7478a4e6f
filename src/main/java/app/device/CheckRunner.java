/*
 * Adds a StateStore and a readiness test to EventLogger; report tags the result with the runtime
 * subclass's simple name, not CheckRunner.
 */
package app.device;

public abstract class CheckRunner extends EventLogger {
    public final StateStore stateStore;

    public CheckRunner(EventReporter eventReporter, StateStore stateStore) {
        super(eventReporter);
        this.stateStore = stateStore;
    }

    public abstract boolean isReady();

    /**
     * Logs the result under the check's class name.
     */
    public void report(CheckResult checkResult) {
        logResult(getClass().getSimpleName(), checkResult);
    }
}
