/*
 * Defers source.k0() behind a zero-argument Kotlin function; each invoke calls it anew and returns
 * its x0_2 result.
 */
package app.timeouts;

import y9.w_2;
import y9.x0_2;

import kotlin.jvm.internal.Lambda;

final class ProviderN0 extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderN0(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final x0_2 invoke() {
        return this.source.k0();
    }
}
