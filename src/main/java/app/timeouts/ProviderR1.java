/*
 * Defers source.y() behind a zero-argument Kotlin function; each invoke calls it and returns its
 * j_2 result.
 */
package app.timeouts;

import y9.j_2;
import y9.w_2;

import kotlin.jvm.internal.Lambda;

final class ProviderR1 extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderR1(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final j_2 invoke() {
        return this.source.y();
    }
}
