/*
 * Declares a callback that takes one event's detail map and returns a boolean.
 */
package life.fairconnect.logframework;

import java.util.Map;

public interface LogEventSender {
    public boolean sendLogEvent(Map<String, Object> eventDetails);
}
