package app.device;

/**
 * The checks' native side. No native library exists in this project, so nothing is loaded: the
 * native side is never active, gives no list, and verifies nothing.
 */
public final class NativeBridge {
    private NativeBridge() {
    }

    public static boolean isNativeActive() {
        return false;
    }

    public static String[] getNativeList() {
        // Returns null, not an empty array, so callers must check before iterating.
        return null;
    }

    public static boolean verifyPaths(String[] paths) {
        return false;
    }
}
