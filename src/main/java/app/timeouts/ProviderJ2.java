/*
 * Defers source.G() behind a zero-argument Kotlin function; each invoke calls it and returns its
 * r_2 result.
 */
package app.timeouts;

import y9.r_2;
import y9.w_2;

import kotlin.jvm.internal.Lambda;

final class ProviderJ2 extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderJ2(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final r_2 invoke() {
        return this.source.G();
    }
}
