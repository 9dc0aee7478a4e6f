package com.melnebex.drivekit.core.networking;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Container class for requests. Add new properties when needed.
 */

public final class NetworkTask implements Serializable {

    /**
     * The HTTP method of the request
     */
    private final Method method;
    /**
     * The URL of the request
     */
    private final String url;
    /**
     * A way to identify the request.
     */
    private final String identifier;
    /**
     * The headers of the request
     */
    private final Map<String, String> headers;
    /**
     * The body of the request
     */
    private final String body;
    /**
     * Bool to indicate if the request need authentication
     */
    private final boolean needAuth;

    /**
     * The timeout of the request in milliseconds
     */
    private final int timeoutMs;

    /**
     * Body may be null; the other references are checked.
     */
    public NetworkTask(Method method, String url, String identifier, Map<String, String> headers, String body, boolean needAuth, int timeoutMs) {
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(headers, "headers");
        this.method = method;
        this.url = url;
        this.identifier = identifier;
        this.headers = headers;
        this.body = body;
        this.needAuth = needAuth;
        this.timeoutMs = timeoutMs;
    }

    // Uses the default timeout of 15000 ms when bit 64 of the mask is set
    public NetworkTask(Method method, String url, String identifier, Map map, String body, boolean needAuth, int timeoutMs, int mask, DefaultConstructorMarker marker) {
        // Bit 64 is the seventh parameter, timeoutMs, so leaving it out gives 15000 ms.
        this(method, url, identifier, (Map<String, String>) map, body, needAuth, (mask & 64) != 0 ? 15000 : timeoutMs);
    }

    /**
     * The equality is made on the request identifier
     */
    public boolean equals(Object other) {
        // hashCode is not overridden, so hash-based collections do not follow this equality.
        if (other instanceof NetworkTask) {
            return Intrinsics.areEqual(this.identifier, ((NetworkTask) other).identifier);
        } else {
            return false;
        }
    }

    public final String getBody() {
        return this.body;
    }

    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public final Method getMethod() {
        return this.method;
    }

    public final boolean getNeedAuth() {
        return this.needAuth;
    }

    public final int getTimeoutMs() {
        return this.timeoutMs;
    }

    public final String getUrl() {
        return this.url;
    }
}
