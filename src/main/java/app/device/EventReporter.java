package app.device;

/**
 * Handed in by the caller of the checks. When enabled, the names found (packages, processes)
 * are reported as they are; otherwise a fixed placeholder replaces them.
 */
public interface EventReporter {
    /**
     * The checks read this to choose between the real names and the placeholder.
     */
    boolean isEnabled();
}
