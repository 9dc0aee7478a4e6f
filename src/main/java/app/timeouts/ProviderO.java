/*
 * Defers source.v() behind a zero-argument Kotlin function; each invoke calls it and returns its
 * g_2 result.
 */
package app.timeouts;

import y9.g_2;
import y9.w_2;

import kotlin.jvm.internal.Lambda;

final class ProviderO extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderO(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final g_2 invoke() {
        return this.source.v();
    }
}
