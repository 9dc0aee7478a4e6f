package com.melnebex.drivekit.core.networking;

/**
 * Enum to represent the base network error.
 */
public enum RequestError {

    /**
     * The network is not reachable.
     */
    NO_NETWORK,

    /**
     * The request has a 401 error code
     */
    UNAUTHENTICATED,

    /**
     * The request has a 403 error code
     */
    FORBIDDEN,

    /**
     *  The request error code is about a remote server error (500 etc.)
     */
    SERVER_ERROR,

    /**
     * The request error code is about a local error (400 etc.)
     */
    CLIENT_ERROR,

    /**
     * The request has an error code that couldn't be recognized
     */
    UNKNOWN_ERROR,

    /**
     * The number of request allowed by the server has been reached
     */
    LIMIT_REACHED
}
