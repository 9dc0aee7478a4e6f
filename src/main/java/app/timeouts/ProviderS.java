package app.timeouts;

import y9.w_2;
import y9.x0_2;

import yj.m_2;

/**
 * Defers the source.k0() read until invoke, rereading it on every call.
 */
final class ProviderS extends m_2 implements xj.a_2 {
    final w_2 source;

    ProviderS(w_2 source) {
        super(0);
        this.source = source;
    }

    @Override
    public final x0_2 invoke() {
        return this.source.k0();
    }
}
