package com.melnebex.drivekit.databaseutils;

import jk.j0_2;
import jk.k0_2;
import jk.o2_2;
import jk.x0_2;

public final class DriveKitDatabaseUtils {
    public static final DriveKitDatabaseUtils INSTANCE = new DriveKitDatabaseUtils();

    // Coroutine scope
    private static final j0_2 coroutineScope = k0_2.a(x0_2.c().T0().n0(o2_2.b(null, 1, null)));

    public final j0_2 getCoroutineScope() {
        return coroutineScope;
    }

    private DriveKitDatabaseUtils() {}
}
