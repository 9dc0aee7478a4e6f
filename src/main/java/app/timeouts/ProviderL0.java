/*
 * Defers source.g0() behind a zero-argument Kotlin function; each invoke calls it anew and returns
 * its t0_2 result.
 */
package app.timeouts;

import y9.t0_2;
import y9.w_2;

import kotlin.jvm.internal.Lambda;

final class ProviderL0 extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderL0(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final t0_2 invoke() {
        return this.source.g0();
    }
}
