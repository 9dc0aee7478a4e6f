/*
 * HTTP verbs for requests, each mapped by volleyValue to Volley's matching Request.Method
 * constant; the default branch throws if a constant has no mapping.
 */
package com.melnebex.drivekit.core.networking;

import com.android.volley.Request;

import kotlin.NoWhenBranchMatchedException;

public enum Method {

    POST, GET, PUT, DELETE;

    public final int volleyValue() {
        switch (this) {
            case POST:
                return Request.Method.POST;
            case GET:
                return Request.Method.GET;
            case PUT:
                return Request.Method.PUT;
            case DELETE:
                return Request.Method.DELETE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
