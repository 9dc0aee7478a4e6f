/*
 * Defers source.A() behind a zero-argument Kotlin function; each invoke calls it and returns its
 * l_2 result.
 */
package app.timeouts;

import y9.l_2;
import y9.w_2;

import kotlin.jvm.internal.Lambda;

final class ProviderU1 extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderU1(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final l_2 invoke() {
        return this.source.A();
    }
}
