/*
 * Defers source.z() behind a zero-argument Kotlin function; each invoke calls it and returns its
 * k_2 result.
 */
package app.timeouts;

import y9.k_2;
import y9.w_2;

import kotlin.jvm.internal.Lambda;

final class ProviderL2 extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderL2(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final k_2 invoke() {
        return this.source.z();
    }
}
