/*
 * Defers source.D() behind a zero-argument Kotlin function; each invoke calls it and returns its
 * o_2 result.
 */
package app.timeouts;

import y9.o_2;
import y9.w_2;

import kotlin.jvm.internal.Lambda;

final class ProviderX extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderX(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final o_2 invoke() {
        return this.source.D();
    }
}
