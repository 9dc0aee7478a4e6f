package com.melnebex.drivekit.dbvehicleaccess;

public final class R {
    private R() { };
}
