package app.timeouts;

import kotlin.jvm.internal.Intrinsics;

import spec.Spec;

public abstract class TimeBounds {
    // True when version is at or past added and, if a limit is given, still below it.
    public static final boolean isWithinBounds(Spec.Version version, Spec.Version added, Spec.Version limit) {
        Intrinsics.checkNotNullParameter(version, "<this>");
        Intrinsics.checkNotNullParameter(added, "added");
        // A null limit means no upper bound; equal to limit counts as outside.
        return version.getLevel() >= added.getLevel() && (limit != null && version.getLevel() >= limit.getLevel() ? false : true);
    }
}
