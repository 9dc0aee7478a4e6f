/*
 * Defers source.E() behind a zero-argument Kotlin function; each invoke calls it and returns its
 * p_2 result.
 */
package app.timeouts;

import y9.p_2;
import y9.w_2;

import kotlin.jvm.internal.Lambda;

final class ProviderM0 extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderM0(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final p_2 invoke() {
        return this.source.E();
    }
}
