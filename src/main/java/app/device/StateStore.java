package app.device;

/**
 * Handed in by the caller of the checks: the report the checks read their level from, and where
 * the level and each check's state are stored.
 */
public interface StateStore {
    Report getReport();

    void setLevel(int level);

    void putState(int level, String tag);

    interface Report {
        int getLevel();

        /**
         * May be null when the report names no API level.
         */
        Integer getApiLevel();
    }
}
