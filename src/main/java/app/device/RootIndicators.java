package app.device;

/**
 * The lists the root checks walk. Nothing in the code says what they hold, so they are empty and
 * the checks that walk them find nothing.
 */
public final class RootIndicators {
    /**
     * Empty arrays rather than null, so loops over them run zero times and need no null checks.
     */
    public static final String[] ROOT_PACKAGE_FRAGMENTS = {};
    public static final String[] ROOT_PACKAGES = {};
    public static final String[] ROOT_DIRS = {};
    public static final String[] SU_SUFFIXES = {};
    public static final String[] SU_PREFIXES = {};
    public static final String[] SU_PATHS = {};
    public static final String[] PROTECTED_PATHS = {};

    private RootIndicators() {
    }
}
