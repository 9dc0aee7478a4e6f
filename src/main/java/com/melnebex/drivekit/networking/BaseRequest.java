/*
 * Base class for Volley requests. It copies the caller's headers into its own map once, at
 * construction, and returns that map whenever Volley asks for the headers.
 */
package com.melnebex.drivekit.networking;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class BaseRequest<T> extends Request<T> {

    private final Map<String, String> requestHeaders = new HashMap<>();

    public BaseRequest(int method, String url,
                Response.ErrorListener listener, Map<String, String> headers) {
        super(method, url, listener);
        // A null headers map leaves the request with no extra headers. A null value under any key
        // makes requireNonNull throw, which aborts construction.
        if (headers != null) {
            for (String key: headers.keySet()) {
                String parameterValue = headers.get(key);
                requestHeaders.put(
                        key, Objects.requireNonNull(parameterValue));
            }
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        return requestHeaders;
    }

}
