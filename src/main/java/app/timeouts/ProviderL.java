/*
 * Defers source.r() behind a zero-argument Kotlin function; each invoke calls it and returns its
 * c_2 result.
 */
package app.timeouts;

import y9.w_2;

import kotlin.jvm.internal.Lambda;

final class ProviderL extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderL(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final y9.c_2 invoke() {
        return this.source.r();
    }
}
