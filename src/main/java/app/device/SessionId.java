package app.device;

import java.util.UUID;

public final class SessionId {
    /**
     * Made when the class first loads, so it changes only when the process restarts.
     */
    private static final String sessionId = UUID.randomUUID().toString();

    private SessionId() {
    }

    /**
     * One random id for the life of the process.
     */
    public static String getSessionId() {
        return sessionId;
    }
}
