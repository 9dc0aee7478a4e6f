package com.melnebex.drivekit.core;

/**
 * DEFAULT asks the server, CACHE reads the local copy only.
 */
public enum SynchronizationType {
    DEFAULT, CACHE
}
