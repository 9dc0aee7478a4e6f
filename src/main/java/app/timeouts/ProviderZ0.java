/*
 * Defers source.x() behind a zero-argument Kotlin function; each invoke calls it and returns its
 * i_2 result.
 */
package app.timeouts;

import y9.i_2;
import y9.w_2;

import kotlin.jvm.internal.Lambda;

final class ProviderZ0 extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderZ0(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final i_2 invoke() {
        return this.source.x();
    }
}
