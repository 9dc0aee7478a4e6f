/*
 * Defers source.p() behind a zero-argument Kotlin function; each invoke calls it and returns its
 * a_2 result.
 */
package app.timeouts;

import y9.w_2;

import kotlin.jvm.internal.Lambda;

final class ProviderT1 extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderT1(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final y9.a_2 invoke() {
        return this.source.p();
    }
}
