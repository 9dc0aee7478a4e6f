/*
 * Defers source.V() behind a zero-argument Kotlin function; each invoke calls it and returns its
 * j0_2 result.
 */
package app.timeouts;

import y9.j0_2;
import y9.w_2;

import kotlin.jvm.internal.Lambda;

final class ProviderN extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderN(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final j0_2 invoke() {
        return this.source.V();
    }
}
