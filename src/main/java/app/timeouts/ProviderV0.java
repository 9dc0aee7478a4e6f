/*
 * Defers source.S() behind a zero-argument Kotlin function; each invoke calls it anew and returns
 * its g0_2 result.
 */
package app.timeouts;

import y9.g0_2;
import y9.w_2;

import kotlin.jvm.internal.Lambda;

final class ProviderV0 extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderV0(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final g0_2 invoke() {
        return this.source.S();
    }
}
