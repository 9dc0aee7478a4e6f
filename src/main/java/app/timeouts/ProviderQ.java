/*
 * Defers source.F() behind a zero-argument Kotlin function; each invoke calls it and returns its
 * q_2 result.
 */
package app.timeouts;

import y9.q_2;
import y9.w_2;

import kotlin.jvm.internal.Lambda;

final class ProviderQ extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderQ(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final q_2 invoke() {
        return this.source.F();
    }
}
