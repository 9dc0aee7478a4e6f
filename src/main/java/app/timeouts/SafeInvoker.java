package app.timeouts;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class SafeInvoker {

    /**
     * Безопасно выполнить блок кода, возвращая Function0.invoke(), или value, если в блоке произошло Exception
     */
    public static final Object invokeQuietly(Function0 code, Object value) {
        // This check sits outside the try, so anything it throws is never replaced by value.
        Intrinsics.checkNotNullParameter(code, "code");
        try {
            // Only Exception is caught, so Errors still propagate to the caller.
            return code.invoke();
        } catch (Exception ignored) {}
        return value;
    }
}
