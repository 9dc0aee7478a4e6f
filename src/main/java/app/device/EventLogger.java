package app.device;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Base of the checks: collects the pairs a check records while it runs and logs its result with
 * them under the check's tag.
 */
public abstract class EventLogger {
    public final EventReporter eventReporter;
    /**
     * Insertion order is kept. A repeated key takes the new value but keeps its first position in
     * the log line.
     */
    public final Map<String, String> pairs = new LinkedHashMap<>();
    private final Map<String, Integer> loggedLevels = new HashMap<>();

    public EventLogger(EventReporter eventReporter) {
        this.eventReporter = eventReporter;
    }

    public abstract void initialize(Context context);

    public final void addPair(String key, String value) {
        this.pairs.put(key, value);
    }

    /**
     * Runs one check; the pairs of an earlier run are dropped first.
     */
    public final CheckResult evaluate(Supplier<CheckResult> check) {
        this.pairs.clear();
        return check.get();
    }

    public final void logResult(String tag, CheckResult checkResult) {
        Log.i(tag, checkResult.isNonCancelable() + " " + checkResult.isFlagged() + " " + checkResult.isChanged() + " " + this.pairs);
    }

    /**
     * Logs the level once for each tag, and again only when it differs from the last one logged
     * (or when forced).
     */
    public final void logIfChanged(String tag, int level, boolean force) {
        // put returns the level logged before and stores the new one, even when nothing is logged.
        Integer last = this.loggedLevels.put(tag, level);
        if (force || last == null || last != level) {
            Log.i(tag, "level " + level);
        }
    }
}
