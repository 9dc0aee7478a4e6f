package app.device;

/**
 * Never instantiated: the private constructor leaves it only as a scope for CryptoConfig.
 */
public final class CheckSettings {
    private CheckSettings() {
    }

    /**
     * Handed in by the caller and passed on as it is.
     */
    public interface CryptoConfig {
    }
}
