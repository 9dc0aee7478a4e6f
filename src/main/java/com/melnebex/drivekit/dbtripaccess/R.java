package com.melnebex.drivekit.dbtripaccess;

public final class R {
    private R() { };
}
