/*
 * Defers source.I() behind a zero-argument Kotlin function; each invoke calls it and returns its
 * t_2 result.
 */
package app.timeouts;

import y9.t_2;
import y9.w_2;

import kotlin.jvm.internal.Lambda;

final class ProviderM extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderM(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final t_2 invoke() {
        return this.source.I();
    }
}
