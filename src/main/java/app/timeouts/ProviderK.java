/*
 * Defers source.m0() behind a zero-argument Kotlin function; each invoke calls it anew and returns
 * its c0_2 result.
 */
package app.timeouts;

import y9.c0_2;
import y9.w_2;

import kotlin.jvm.internal.Lambda;

final class ProviderK extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderK(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final c0_2 invoke() {
        return this.source.m0();
    }
}
