package com.melnebex.drivekit.tripanalysis.service.phonecall;

public final class IndexUtil {
    private IndexUtil() {
    }

    /** Call states 1 (idle), 2 (ringing) and 3 (in call) as 0, 1 and 2. */
    public static int toZeroBasedIndex(int state) {
        // No range check: a state of 0 gives -1.
        return state - 1;
    }
}
