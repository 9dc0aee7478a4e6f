package com.melnebex.drivekit.dbachievementaccess;

public final class R {
    private R() {}
}
