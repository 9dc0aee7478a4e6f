package com.melnebex.drivekit.driverachievement;

public final class R {
    private R() { };
}
