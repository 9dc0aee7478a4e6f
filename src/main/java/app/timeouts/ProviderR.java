/*
 * Defers source.M() behind a zero-argument Kotlin function; each invoke calls it and returns its
 * z_2 result.
 */
package app.timeouts;

import y9.w_2;
import y9.z_2;

import kotlin.jvm.internal.Lambda;

final class ProviderR extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderR(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final z_2 invoke() {
        return this.source.M();
    }
}
