package app.device;

/**
 * The code hides its strings behind these calls. Their decoding is not part of this project, and
 * none is written here: every string stays as it is given, so the checks run with the strings as
 * they stand in the code.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    /**
     * Returns its argument, so null in gives null out; fromHex and toText do the same.
     */
    public static String decode(String value) {
        return value;
    }

    public static String fromHex(String value) {
        return value;
    }

    public static String toText(String value) {
        return value;
    }
}
