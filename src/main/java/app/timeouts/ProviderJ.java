/*
 * Defers source.f0() behind a zero-argument Kotlin function; each invoke calls it anew and returns
 * its s0_2 result.
 */
package app.timeouts;

import y9.s0_2;
import y9.w_2;

import kotlin.jvm.internal.Lambda;

final class ProviderJ extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderJ(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final s0_2 invoke() {
        return this.source.f0();
    }
}
