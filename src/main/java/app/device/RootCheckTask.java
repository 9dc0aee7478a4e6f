package app.device;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class RootCheckTask extends DetectionTask {
    private final Map<String, String> deferredPairs = new LinkedHashMap<>();

    public RootCheckTask(EventReporter eventReporter, FlagStore flagStore, StateStore stateStore) {
        super(eventReporter, flagStore, stateStore);
    }

    /**
     * Held back while the check runs, then added after the check's own pairs when its result is
     * reported.
     */
    public final void addDeferredPair(String key, String value) {
        // A repeated key replaces the earlier value and keeps its place.
        this.deferredPairs.put(key, value);
    }

    @Override
    public void runAndReport(CheckResult checkResult) {
        for (Map.Entry<String, String> pair : this.deferredPairs.entrySet()) {
            addPair(pair.getKey(), pair.getValue());
        }
        // Cleared once copied, so a later report does not repeat these pairs.
        this.deferredPairs.clear();
        super.runAndReport(checkResult);
    }
}
