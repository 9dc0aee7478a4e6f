package app.device;

/**
 * Reads Android system properties.
 */
public final class PropertyReader {
    private PropertyReader() {
    }

    /**
     * Null when the property is not set or cannot be read.
     */
    public static String getProperty(String name) {
        try {
            return (String) resolveProperty(name);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null when the property is not set; throws when the properties cannot be read.
     */
    public static Object resolveProperty(String name) throws Exception {
        // Reached by reflection. A missing class or a failed invoke throws, and getProperty turns
        // that into null.
        String value = (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, name);
        return value == null || value.isEmpty() ? null : value;
    }
}
