/*
 * Only holds the Flag enum that FlagStore.setFlag takes.
 */
package app.device;

public final class CacheStore {
    private CacheStore() {
    }

    public enum Flag {
        REPORTED
    }
}
