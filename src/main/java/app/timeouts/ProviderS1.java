/*
 * Defers source.L() behind a zero-argument Kotlin function; each invoke calls it and returns its y
 * result.
 */
package app.timeouts;

import y9.w_2;
import y9.y;

import kotlin.jvm.internal.Lambda;

final class ProviderS1 extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderS1(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final y invoke() {
        return this.source.L();
    }
}
