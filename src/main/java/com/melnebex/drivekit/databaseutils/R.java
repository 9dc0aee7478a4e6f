package com.melnebex.drivekit.databaseutils;

public final class R {
    private R() {
    }

    public final static class string {
        public static int app_name = 0x7f11001c;

        private string() {
        }
    }
}
