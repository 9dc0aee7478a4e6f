package app.device;

/**
 * Handed in by the caller of the checks; keeps the flags the checks set.
 */
public interface FlagStore {
    /**
     * CacheStore.Flag has one value, REPORTED, so that is the only flag passed here.
     */
    void setFlag(CacheStore.Flag flag, boolean value);
}
