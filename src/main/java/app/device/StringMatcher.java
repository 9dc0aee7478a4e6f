/*
 * Compares a plain value with the decoded form of an encoded string.
 */
package app.device;

public abstract class StringMatcher {
    public static boolean matchesEncoded(String encodedValue, String actualValue) {
        return actualValue.equals(StringDecoder.toText(StringDecoder.fromHex(encodedValue)));
    }
}
