/*
 * Empty FileProvider subclass that gives the library its own provider class.
 */
package com.melnebex.drivekit.core.utils;

public final class LogFileProvider extends androidx.core.content.FileProvider {
}
