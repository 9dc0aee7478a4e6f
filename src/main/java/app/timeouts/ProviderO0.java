/*
 * Defers source.l0() behind a zero-argument Kotlin function; each invoke calls it and returns its
 * y0 result.
 */
package app.timeouts;

import y9.w_2;
import y9.y0;

import kotlin.jvm.internal.Lambda;

final class ProviderO0 extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderO0(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final y0 invoke() {
        return this.source.l0();
    }
}
