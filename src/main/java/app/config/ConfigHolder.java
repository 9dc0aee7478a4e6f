package app.config;

/**
 * Handed in by the caller of ReportConfig.getInstance.
 */
public interface ConfigHolder {
    /**
     * Session id supplied by the caller; this interface does not create one.
     */
    String getSessionId();
}
