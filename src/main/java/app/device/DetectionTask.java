/*
 * Base for detection tasks that push a CheckResult into the shared flag store, the state store and
 * the event log.
 */
package app.device;

public abstract class DetectionTask extends EventLogger {
    public static final String tag = StringDecoder.decode("7B35E901F5");
    public final FlagStore checkStep;
    public final StateStore context;

    public DetectionTask(EventReporter eventReporter, FlagStore flagStore, StateStore stateStore) {
        super(eventReporter);
        this.checkStep = flagStore;
        this.context = stateStore;
    }

    /**
     * First copies the report's level into the context. Then it records the flagged outcome as the
     * REPORTED flag and logs the whole result.
     */
    public void runAndReport(CheckResult checkResult) {
        this.context.setLevel(this.context.getReport().getLevel());
        reportResult(checkResult.isFlagged());
        logResult(StringDecoder.decode("7B35E901F5"), checkResult);
        if (checkResult.isChanged()) {
            logIfChanged(StringDecoder.toText(StringDecoder.fromHex("7B35E901F5")), this.context.getReport().getLevel(), false);
        }
        // Only a flagged result stores the tag under the report's current level.
        if (checkResult.isFlagged()) {
            this.context.putState(this.context.getReport().getLevel(), StringDecoder.toText(StringDecoder.fromHex("7B35E901F5")));
        }
    }

    public final void reportResult(boolean flagged) {
        this.checkStep.setFlag(CacheStore.Flag.REPORTED, flagged);
    }
}
