/*
 * Holds one process-wide coroutine scope on the main thread's immediate dispatcher with a
 * SupervisorJob, so a failing child coroutine doesn't cancel its siblings or the scope.
 */
package com.melnebex.drivekit.databaseutils;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class DriveKitDatabaseUtils {
    public static final DriveKitDatabaseUtils INSTANCE = new DriveKitDatabaseUtils();

    // Coroutine scope
    public static final CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate().plus(SupervisorKt.SupervisorJob(null)));

    public final CoroutineScope getCoroutineScope() {
        return coroutineScope;
    }

    private DriveKitDatabaseUtils() {}
}
