/*
 * Defers source.d0() behind a zero-argument Kotlin function; each invoke calls it anew and returns
 * its q0_2 result.
 */
package app.timeouts;

import y9.q0_2;
import y9.w_2;

import kotlin.jvm.internal.Lambda;

final class ProviderI extends Lambda implements kotlin.jvm.functions.Function0 {
    final w_2 source;

    ProviderI(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final q0_2 invoke() {
        return this.source.d0();
    }
}
