/*
 * Zero-argument function that builds an Android BackupManager on the DriveKit application context;
 * BackupState wraps the shared instance in a lazy so the function runs only on first access.
 */
package com.melnebex.drivekit.core.backup;

import android.app.backup.BackupManager;

import com.melnebex.drivekit.core.DriveKit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BackupManagerFactory extends Lambda implements Function0 {

    public static final BackupManagerFactory instance = new BackupManagerFactory();

    public BackupManagerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call creates a new BackupManager, and caching is left to the lazy in BackupState.
        return new BackupManager(DriveKit.INSTANCE.getApplicationContext());
    }

}
