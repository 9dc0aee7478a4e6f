/*
 * Defers source.P() behind a zero-argument Kotlin function; each invoke calls it anew and returns
 * its d0_2 result.
 */
package app.timeouts;

import y9.d0_2;
import y9.w_2;

import kotlin.jvm.internal.Lambda;

final class ProviderI2 extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderI2(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final d0_2 invoke() {
        return this.source.P();
    }
}
