package app.timeouts;

import yj.l_2;

public abstract class TimeBounds {
    // True when bounds is at or past added and, if a limit is given, still below it.
    public static final boolean isWithinBounds(v9.e_2.b_2 bounds, v9.e_2.b_2 added, v9.e_2.b_2 limit) {
        l_2.e(bounds, "<this>");
        l_2.e(added, "added");
        // A null limit means no upper bound; equal to limit counts as outside.
        return bounds.i() >= added.i() && (limit != null && bounds.i() >= limit.i() ? false : true);
    }
}
