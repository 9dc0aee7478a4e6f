/*
 * Defers source.s() behind a zero-argument Kotlin function; each invoke calls it and returns its
 * d_2 result.
 */
package app.timeouts;

import y9.d_2;
import y9.w_2;

import kotlin.jvm.internal.Lambda;

final class ProviderZ extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderZ(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final d_2 invoke() {
        return this.source.s();
    }
}
