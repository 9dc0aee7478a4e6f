package app.timeouts;

import checks.NullChecks;
import functions.CodeBlock;

public abstract class SafeInvoker {

    /**
     * Безопасно выполнить блок кода, возвращая CodeBlock.invoke(), или value, если в блоке произошло Exception
     */
    public static final Object invokeQuietly(CodeBlock code, Object value) {
        // This check sits outside the try, so anything it throws is never replaced by value.
        NullChecks.checkParameter(code, "code");
        try {
            // Only Exception is caught, so Errors still propagate to the caller.
            return code.invoke();
        } catch (Exception ignored) {}
        return value;
    }
}
