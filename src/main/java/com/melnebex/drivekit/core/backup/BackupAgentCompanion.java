/*
 * Empty class whose only shown use is DriveKitBackupAgent's static Companion field.
 */
package com.melnebex.drivekit.core.backup;

public final class BackupAgentCompanion {}
