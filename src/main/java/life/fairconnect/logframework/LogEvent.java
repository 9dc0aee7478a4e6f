/*
 * Holds one event record: its type wrapper, a time in milliseconds since the epoch, and three
 * opaque parameters. Only the time can change after construction.
 */
package life.fairconnect.logframework;

import java.util.Date;

public class LogEvent {
    private EventTypes eventType;
    private long eventTime;
    private int p1;
    private String p2;
    private String p3;

    public LogEvent(EventTypes eventType, long eventTime, int p1, String p2, String p3) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }

    public long getEventTime() {
        return eventTime;
    }

    public EventTypes getEventType() {
        return eventType;
    }

    public int getP1() {
        return p1;
    }

    public String getP2() {
        return p2;
    }

    public String getP3() {
        return p3;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    @Override
    public String toString() {
        // eventType prints through Object's default toString, because EventTypes does not override
        // it, so the numeric code does not appear here.
        return "LogEvent{" +
                "eventType=" + eventType +
                ", eventTime=" + new Date(eventTime) +
                ", p1=" + p1 +
                ", p2='" + p2 + '\'' +
                ", p3='" + p3 + '\'' +
                '}';
    }
}
