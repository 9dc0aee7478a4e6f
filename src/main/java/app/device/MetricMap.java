/*
 * A ConcurrentHashMap from String to Object, so null keys or values throw.
 */
package app.device;

import java.util.concurrent.ConcurrentHashMap;

public class MetricMap extends ConcurrentHashMap<String, Object> {
}
