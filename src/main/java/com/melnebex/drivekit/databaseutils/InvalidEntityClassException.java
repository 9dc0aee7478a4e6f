/*
 * A checked exception that carries a message; @Keep stops shrinking tools from removing or
 * renaming it.
 */
package com.melnebex.drivekit.databaseutils;

import androidx.annotation.Keep;

@Keep
public final class InvalidEntityClassException extends Exception {
    public InvalidEntityClassException(String message) {
        super(message);
    }
}
