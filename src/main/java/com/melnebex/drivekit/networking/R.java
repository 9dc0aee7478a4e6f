package com.melnebex.drivekit.networking;

public final class R {
    private R() {
    }

    public static final class string {
        public static int app_name = 2131820572;

        private string() {
        }
    }
}
