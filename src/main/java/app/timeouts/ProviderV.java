/*
 * Defers source.q() behind a zero-argument Kotlin function; each invoke calls it and returns its
 * b_2 result.
 */
package app.timeouts;

import y9.w_2;

import kotlin.jvm.internal.Lambda;

final class ProviderV extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderV(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final y9.b_2 invoke() {
        return this.source.q();
    }
}
