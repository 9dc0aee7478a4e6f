/*
 * Defers source.w() behind a zero-argument Kotlin function; each invoke calls it and returns its
 * h_2 result.
 */
package app.timeouts;

import y9.h_2;
import y9.w_2;

import kotlin.jvm.internal.Lambda;

final class ProviderY0 extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderY0(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final h_2 invoke() {
        return this.source.w();
    }
}
