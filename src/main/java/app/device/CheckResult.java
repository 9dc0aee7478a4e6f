/*
 * Immutable holder for the three boolean outcomes that a check produces.
 */
package app.device;

public class CheckResult {
    private boolean isChanged;
    private boolean isFlagged;
    private boolean isNonCancelable;

    /**
     * The argument order differs from the field order: non-cancelable comes first, then flagged,
     * then changed. Callers depend on these positions.
     */
    public CheckResult(boolean isNonCancelable, boolean isFlagged, boolean isChanged) {
        this.isNonCancelable = isNonCancelable;
        this.isFlagged = isFlagged;
        this.isChanged = isChanged;
    }

    public boolean isNonCancelable() {
        return this.isNonCancelable;
    }

    public boolean isFlagged() {
        return this.isFlagged;
    }

    public boolean isChanged() {
        return this.isChanged;
    }
}
