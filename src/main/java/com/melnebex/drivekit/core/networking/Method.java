package com.melnebex.drivekit.core.networking;

import kotlin.NoWhenBranchMatchedException;

public enum Method {

    POST, GET, PUT, DELETE;

    /**
     * Maps each method to the integer code the Volley request expects, for example GET is 0 and
     * POST is 1.
     */
    public final int volleyValue() {
        switch (this) {
            case POST:
                return 1;
            case GET:
                return 0;
            case PUT:
                return 2;
            case DELETE:
                return 3;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
